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
import com.dalnebex.modules.camera.CameraViewModel;
import com.dalnebex.modules.camera.CameraViewModel_Factory;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel;
import com.dalnebex.modules.dashboard.FeedViewModel_Factory;
import com.dalnebex.modules.dashboard.TagResultFragment;
import com.dalnebex.modules.dashboard.TagResultFragment_MembersInjector;
import com.dalnebex.modules.follower_likes.FollowerViewModel;
import com.dalnebex.modules.follower_likes.FollowerViewModel_Factory;
import com.dalnebex.modules.follower_likes.LikesUserFragment;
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
import com.dalnebex.modules.home.HomeModule_BindLikesUser;
import com.dalnebex.modules.home.HomeModule_BindTagResult;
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
 * Root component for the app's graph. The four root providers below are read straight from the
 * inner subcomponent classes, so they must be assigned before any subcomponent is created.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Per-fragment graph for LikesUserFragment. It declares the same repository and view-model
   * providers as the tag-result subcomponent, so a change to one list usually needs the same
   * change here.
   */
  private final class LikesUserFragmentSubcomponentImpl
      implements HomeModule_BindLikesUser.LikesUserFragmentSubcomponent {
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

    private LikesUserFragmentSubcomponentImpl(LikesUserFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Per-fragment graph for TagResultFragment. Each instance builds its own provider chain on top
   * of the root providers, so no provider object is shared between two of these subcomponents.
   */
  private final class TagResultFragmentSubcomponentImpl
      implements HomeModule_BindTagResult.TagResultFragmentSubcomponent {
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

    private TagResultFragmentSubcomponentImpl(TagResultFragment fragment) {
      initialize(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed here sizes the map for the 19 entries below; keep it in step when a view
      // model is added or removed. The raw (Provider) casts are needed because
      // Provider<LoginViewModel> is not a Provider<ViewModel> in Java's generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(SearchViewModel.class, (Provider) searchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(FeedViewModel.class, (Provider) feedViewModelProvider)
          .put(UploadViewModel.class, (Provider) uploadViewModelProvider)
          .put(WalletViewModel.class, (Provider) walletViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(QRPayViewModel.class, (Provider) qRPayViewModelProvider)
          .put(CommentsViewModel.class, (Provider) commentsViewModelProvider)
          .put(FollowerViewModel.class, (Provider) followerViewModelProvider)
          .put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .put(ChatViewModel.class, (Provider) chatViewModelProvider)
          .put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider)
          .put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider)
          .put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider)
          .put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider)
          .put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider)
          .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider)
          .build();
    }

    /**
     * A new ViewModelFactory is built on every call, but its map holds the provider objects
     * assigned once in initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each create(...) captures the field values at the moment of the call.
     * Every provider passed as an argument must therefore be assigned on an earlier line, or a
     * null would be captured. For example, searchViewModelProvider needs both
     * searchRepositoryProvider and profileRepositoryProvider set above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TagResultFragment fragment) {
      // The Retrofit, SharedPreferences and Moshi providers come from the enclosing component's
      // fields, which must already be set when this runs.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);

      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // ProfileRepository is used by the search, profile, follower and notification view models,
      // so it must stay above all four.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);

      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // FollowerRepository feeds six view models below: feed, upload, comments, follower, chat and
      // select-friend. Keep it above the first of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      // This is the widest dependency set in the chain. It needs the newsfeed, gift and follower
      // repositories, all assigned on earlier lines.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);

      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);

      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);

      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // This needs the comments, follower, newsfeed and gift repositories, so it has to come after
      // all four.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);

      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);

      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);

      // This mixes the gift and QR repositories. Both are assigned earlier in this method.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(TagResultFragment fragment) {
      injectTagResultFragment(fragment);
    }

    /**
     * Members are set from the most general type down. The fragment's own preferences field is set
     * last, after the fields from DaggerFragment and AbsBaseFragment. The same instance is
     * returned so the call can be chained.
     */
    private TagResultFragment injectTagResultFragment(TagResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Each injection gets its own factory instance, built over this subcomponent's providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // SharedPreferences is resolved at injection time, not captured when the subcomponent is
      // built.
      TagResultFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per TagResultFragment instance. Each call therefore runs initialize
   * again and creates a fresh set of providers.
   */
  private final class TagResultFragmentSubcomponentFactory
      implements HomeModule_BindTagResult.TagResultFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindTagResult.TagResultFragmentSubcomponent create(TagResultFragment fragment) {
      // A null fragment fails here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(fragment);
      return new TagResultFragmentSubcomponentImpl(fragment);
    }
  }
}
