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
import com.dalnebex.modules.home.HomeModule_BindProfile;
import com.dalnebex.modules.home.HomeModule_BindProfileEdit;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.ProfileEditFragment;
import com.dalnebex.modules.profile.ProfileEditFragment_MembersInjector;
import com.dalnebex.modules.profile.ProfileFragment;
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
 * Root component. It holds the app-wide providers for Retrofit, SharedPreferences, Moshi and
 * AppDatabase. The fragment subcomponents below read these fields directly when they build their
 * own provider graphs.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Per-fragment graph for ProfileFragment. It declares the same set of repository and view model
   * providers as the edit subcomponent, and they are held per instance of this subcomponent.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements HomeModule_BindProfile.ProfileFragmentSubcomponent {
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

    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {

      initialize(fragment);
    }
  }

  /**
   * Builds one edit subcomponent for each fragment instance passed in.
   */
  private final class ProfileEditFragmentSubcomponentFactory
      implements HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent create(ProfileEditFragment fragment) {
      // A null fragment fails here with NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(fragment);
      return new ProfileEditFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Graph for one ProfileEditFragment. Each instance builds its own providers in initialize, so
   * nothing wired here is shared with another fragment's subcomponent.
   */
  private final class ProfileEditFragmentSubcomponentImpl
      implements HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent {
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

    private ProfileEditFragmentSubcomponentImpl(ProfileEditFragment fragment) {

      initialize(fragment);
    }

    /**
     * The 19 passed to newMapBuilder sizes the map for the 19 entries below. Keep it in step when
     * a view model is added or removed. The raw Provider casts are needed because a
     * Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. Keys are classes,
     * so each view model class may appear once.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * A new map and a new ViewModelFactory are built on every call. Each injection therefore gets
     * its own factory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the current value of the fields it is given. A
     * view model provider assigned before its repository would hold null and fail on get(). For
     * example, searchViewModelProvider needs searchRepositoryProvider and
     * profileRepositoryProvider to be assigned first. followerRepositoryProvider must come before
     * the feed, upload, comments, follower, chat and select-friend view models.
     * qRRepositoryProvider must come before newGiftViewModelProvider.
     */
    private void initialize(final ProfileEditFragment fragment) {
      // The Retrofit, SharedPreferences and Moshi providers are read from the enclosing component
      // at this point. They must already be assigned when this subcomponent is constructed, or the
      // repositories capture null.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      // LoginViewModel takes Moshi directly as well as through its repository.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);

      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      // This uses two repositories, so both are assigned above.
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(
              searchRepositoryProvider,
              profileRepositoryProvider);

      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      // profileRepositoryProvider is reused by the search, follower and notifications view models.
      // It is assigned once, before all of them.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      // This repository also takes the database provider, unlike the search, gift and comments
      // repositories.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      // Needs the newsfeed, gift and follower repositories assigned above, plus Moshi and
      // SharedPreferences from the root.
      this.feedViewModelProvider =
          FeedViewModel_Factory.create(
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              provideMoshiProvider,
              followerRepositoryProvider,
              provideSharedPrefsProvider);

      this.uploadViewModelProvider =
          UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);

      this.walletRepositoryProvider =
          WalletRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      // Reads newsfeedRepositoryProvider, which is assigned earlier for the feed view model.
      this.walletViewModelProvider =
          WalletViewModel_Factory.create(
              walletRepositoryProvider,
              newsfeedRepositoryProvider);

      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      // This is the widest view model here. All four repositories it takes must be assigned before
      // this line.
      this.commentsViewModelProvider =
          CommentsViewModel_Factory.create(
              commentsRepositoryProvider,
              followerRepositoryProvider,
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              provideMoshiProvider,
              provideSharedPrefsProvider);

      this.followerViewModelProvider =
          FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);

      this.notificationsRepositoryProvider =
          NotificationsRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider,
              profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider,
              newsfeedRepositoryProvider,
              provideMoshiProvider);

      // Depends on qRRepositoryProvider, which is assigned above for QRPayViewModel.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point called with the fragment to fill in. Members are set only when this runs, so the
     * fragment cannot use them in its constructor.
     */
    @Override
    public void inject(ProfileEditFragment fragment) {
      injectProfileEditFragment(fragment);
    }

    /**
     * Fields are injected in a fixed order: the Android injector, then the view model factory,
     * then preferences. Returns the same instance it was given.
     */
    private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
      // Uses the enclosing component's dispatching injector, so fragments nested in this one
      // resolve through the same root graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // A fresh ViewModelFactory is built for this injection and backed by this subcomponent's
      // providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Preferences are resolved with get() at injection time, not when the subcomponent is built.
      ProfileEditFragment_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }
}
