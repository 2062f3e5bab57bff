package com.dalnebex;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;
import com.dalnebex.models.AppDatabase;
import com.dalnebex.models.repositories.CameraRepository;
import com.dalnebex.models.repositories.CameraRepository_Factory;
import com.dalnebex.models.repositories.CommentsRepository;
import com.dalnebex.models.repositories.CommentsRepository_Factory;
import com.dalnebex.models.repositories.CreditCardRepository;
import com.dalnebex.models.repositories.CreditCardRepository_Factory;
import com.dalnebex.models.repositories.FollowerRepository;
import com.dalnebex.models.repositories.FollowerRepository_Factory;
import com.dalnebex.models.repositories.GiftRepository;
import com.dalnebex.models.repositories.GiftRepository_Factory;
import com.dalnebex.models.repositories.LoginRepository;
import com.dalnebex.models.repositories.LoginRepository_Factory;
import com.dalnebex.models.repositories.NewsfeedRepository;
import com.dalnebex.models.repositories.NewsfeedRepository_Factory;
import com.dalnebex.models.repositories.NotificationsRepository;
import com.dalnebex.models.repositories.NotificationsRepository_Factory;
import com.dalnebex.models.repositories.ProfileRepository;
import com.dalnebex.models.repositories.ProfileRepository_Factory;
import com.dalnebex.models.repositories.QRRepository;
import com.dalnebex.models.repositories.QRRepository_Factory;
import com.dalnebex.models.repositories.SearchRepository;
import com.dalnebex.models.repositories.SearchRepository_Factory;
import com.dalnebex.models.repositories.SettingRepository;
import com.dalnebex.models.repositories.SettingRepository_Factory;
import com.dalnebex.models.repositories.WalletRepository;
import com.dalnebex.models.repositories.WalletRepository_Factory;
import com.dalnebex.modules.camera.CameraModule_BindFilter;
import com.dalnebex.modules.camera.CameraModule_BindFrame;
import com.dalnebex.modules.camera.CameraModule_BindGallery;
import com.dalnebex.modules.camera.CameraModule_BindSticker;
import com.dalnebex.modules.camera.CameraModule_BindStickerFrame;
import com.dalnebex.modules.camera.CameraModule_BindUpload;
import com.dalnebex.modules.camera.CameraViewModel;
import com.dalnebex.modules.camera.CameraViewModel_Factory;
import com.dalnebex.modules.camera.FilterFragment;
import com.dalnebex.modules.camera.FrameFragment;
import com.dalnebex.modules.camera.GalleryFragment;
import com.dalnebex.modules.camera.StickerFragment;
import com.dalnebex.modules.camera.StickerFrameFragment;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel;
import com.dalnebex.modules.dashboard.FeedViewModel_Factory;
import com.dalnebex.modules.follower_likes.FollowerViewModel;
import com.dalnebex.modules.follower_likes.FollowerViewModel_Factory;
import com.dalnebex.modules.gift.AllGiftViewModel;
import com.dalnebex.modules.gift.AllGiftViewModel_Factory;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.SelectFriendViewModel;
import com.dalnebex.modules.gift.SelectFriendViewModel_Factory;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.ProfileViewModel;
import com.dalnebex.modules.profile.ProfileViewModel_Factory;
import com.dalnebex.modules.profile.SettingsViewModel;
import com.dalnebex.modules.profile.SettingsViewModel_Factory;
import com.dalnebex.modules.search.SearchViewModel;
import com.dalnebex.modules.search.SearchViewModel_Factory;
import com.dalnebex.modules.upload.UploadFragment;
import com.dalnebex.modules.upload.UploadFragment_MembersInjector;
import com.dalnebex.modules.upload.UploadViewModel;
import com.dalnebex.modules.upload.UploadViewModel_Factory;
import com.dalnebex.modules.wallet.QRPayViewModel;
import com.dalnebex.modules.wallet.QRPayViewModel_Factory;
import com.dalnebex.modules.wallet.WalletViewModel;
import com.dalnebex.modules.wallet.WalletViewModel_Factory;
import com.squareup.moshi.Moshi;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The rawtypes/unchecked suppression covers the Provider casts used when filling the view-model
 * map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_Component implements App.Component {
  // These four outer providers (Retrofit, SharedPreferences, Moshi, AppDatabase) are the only
  // roots every repository below is built from. Each subcomponent instance reads them but never
  // replaces them.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  // Holds the object graph for one UploadFragment. Each instance builds its own repository and
  // view-model providers in initialize, so two injected fragments do not share these provider
  // objects. Nothing here wraps them for reuse.
  private final class UploadFragmentSubcomponentImpl implements CameraModule_BindUpload.UploadFragmentSubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    /**
     * All provider wiring happens once, at construction. inject can then be called without redoing
     * initialize.
     */
    private UploadFragmentSubcomponentImpl(UploadFragment uploadFragment) {

      initialize(uploadFragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) casts are required because a Provider<LoginViewModel> is not a
      // Provider<ViewModel> under Java generics; the class-level "unchecked"/"rawtypes"
      // suppression exists for these casts. The 19 passed to newMapBuilder matches the 19 put
      // calls below. Adding a view model takes three edits: a field, an assignment in initialize,
      // and a put here, with the count raised to match. Each class key should appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // A new map and a new ViewModelFactory are built on every call. Each injectUploadFragment
      // call therefore hands its fragment a separate factory instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadFragment uploadFragment) {
      // Order matters in this method. Each create call receives a field's value at the moment of
      // the call, not a live reference to the field. A view-model line moved above the repository
      // line it reads would capture null. Every repository is therefore assigned before the first
      // view model that takes it; for example, followerRepositoryProvider comes before
      // feedViewModelProvider, uploadViewModelProvider, commentsViewModelProvider,
      // followerViewModelProvider, chatViewModelProvider and selectFriendViewModelProvider.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Public entry point for the fragment. It discards the instance returned by
     * injectUploadFragment, since the caller already holds the fragment.
     */
    @Override
    public void inject(UploadFragment uploadFragment) {
      injectUploadFragment(uploadFragment);
    }

    /**
     * Members are set in a fixed order: the Android injector first, then the view-model factory,
     * then SharedPreferences. The preferences come from the outer provider's get() at injection
     * time rather than through a factory field. The same instance is returned so callers can
     * chain.
     */
    private UploadFragment injectUploadFragment(UploadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Unlike the view models, this goes straight to the outer SharedPreferences provider. The
      // fragment gets whatever that provider returns when inject runs, not a value captured in
      // initialize.
      UploadFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  // Creates one UploadFragmentSubcomponentImpl per call. Nothing is cached between calls.
  private final class UploadFragmentSubcomponentFactory implements CameraModule_BindUpload.UploadFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindUpload.UploadFragmentSubcomponent create(UploadFragment uploadFragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(uploadFragment);
      return new UploadFragmentSubcomponentImpl(uploadFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the StickerFrameFragment unchanged.
  // The fragment receives no members from this graph.
  private final class StickerFrameFragmentSubcomponentImpl implements CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent {
    private StickerFrameFragmentSubcomponentImpl(StickerFrameFragment stickerFrameFragment) {
    }

    /**
     * Intentionally a no-op: the argument is accepted only to satisfy the subcomponent interface.
     */
    @Override
    public void inject(StickerFrameFragment stickerFrameFragment) {
    }
  }

  private final class StickerFrameFragmentSubcomponentFactory implements CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent create(StickerFrameFragment stickerFrameFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(stickerFrameFragment);
      return new StickerFrameFragmentSubcomponentImpl(stickerFrameFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the StickerFragment unchanged.
  private final class StickerFragmentSubcomponentImpl implements CameraModule_BindSticker.StickerFragmentSubcomponent {
    private StickerFragmentSubcomponentImpl(StickerFragment stickerFragment) {
    }

    @Override
    public void inject(StickerFragment stickerFragment) {
    }
  }

  private final class StickerFragmentSubcomponentFactory implements CameraModule_BindSticker.StickerFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindSticker.StickerFragmentSubcomponent create(StickerFragment stickerFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(stickerFragment);
      return new StickerFragmentSubcomponentImpl(stickerFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the FrameFragment unchanged.
  private final class FrameFragmentSubcomponentImpl implements CameraModule_BindFrame.FrameFragmentSubcomponent {
    private FrameFragmentSubcomponentImpl(FrameFragment frameFragment) {
    }

    @Override
    public void inject(FrameFragment frameFragment) {
    }
  }

  private final class FrameFragmentSubcomponentFactory implements CameraModule_BindFrame.FrameFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindFrame.FrameFragmentSubcomponent create(FrameFragment frameFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(frameFragment);
      return new FrameFragmentSubcomponentImpl(frameFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the FilterFragment unchanged.
  private final class FilterFragmentSubcomponentImpl implements CameraModule_BindFilter.FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment filterFragment) {
    }

    @Override
    public void inject(FilterFragment filterFragment) {
    }
  }

  private final class FilterFragmentSubcomponentFactory implements CameraModule_BindFilter.FilterFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindFilter.FilterFragmentSubcomponent create(FilterFragment filterFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(filterFragment);
      return new FilterFragmentSubcomponentImpl(filterFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the GalleryFragment unchanged.
  private final class GalleryFragmentSubcomponentImpl implements CameraModule_BindGallery.GalleryFragmentSubcomponent {
    private GalleryFragmentSubcomponentImpl(GalleryFragment galleryFragment) {
    }

    @Override
    public void inject(GalleryFragment galleryFragment) {
    }
  }

  private final class GalleryFragmentSubcomponentFactory implements CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindGallery.GalleryFragmentSubcomponent create(GalleryFragment galleryFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(galleryFragment);
      return new GalleryFragmentSubcomponentImpl(galleryFragment);
    }
  }
}
