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
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.login.LoginModule_BindLogin;
import com.dalnebex.modules.login.LoginModule_BindLoginPick;
import com.dalnebex.modules.login.LoginPickFragment;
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
 * Root injector of the app. It owns the app-wide providers (Retrofit, Moshi, the database, shared
 * preferences) that every fragment subcomponent reads through DaggerApp_Component.this.
 */
public final class DaggerApp_Component implements App.Component {

  /**
   * This field and the three below are read when a subcomponent's initialize runs. They must
   * already hold providers before any subcomponent is created, or the repository factories would
   * capture null.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Subcomponent for LoginFragment. It builds its own repository and view model providers on top
   * of the four app-wide ones.
   */
  private final class LoginFragmentSubcomponentImpl
      implements LoginModule_BindLogin.LoginFragmentSubcomponent {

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
     * Providers are created here so that the view model map and factory never see unset fields.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment loginFragment) {

      initialize(loginFragment);

    }

    /**
     * The raw casts are needed because a Provider of a ViewModel subclass is not a
     * Provider<ViewModel> under Java generics. Each value is registered under the class it
     * produces.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed in is the expected size and equals the number of put calls below. Raise it
      // when a view model entry is added.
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
  }

  /**
   * Subcomponent for LoginPickFragment. It registers the same 19 view models as the LoginFragment
   * subcomponent, so a view model added to one map usually belongs in the other as well.
   */
  private final class LoginPickFragmentSubcomponentImpl
      implements LoginModule_BindLoginPick.LoginPickFragmentSubcomponent {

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
     * A fresh map is built on every call, but every value in it is one of this subcomponent's
     * provider fields.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed in must keep matching the put count below.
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
     * Each call wraps a newly built map, so every injected fragment gets its own ViewModelFactory
     * instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order of these assignments matters. A view model factory copies the repository provider
     * fields at create time, so every repository must be assigned before any view model that takes
     * it. For example, profileRepositoryProvider is set before searchViewModelProvider, which
     * needs it. Moving a view model above its repository would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginPickFragment loginPickFragmentParam) {
      // Arguments are positional and must follow the factory's parameter order: Retrofit, then
      // shared preferences, then Moshi.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Profile repository is the only one here that takes all four app-wide providers. Search,
      // profile, follower and notifications view models depend on it.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Follower repository feeds the feed, upload, comments, follower, chat and select-friend
      // view models, so it has to stay above all of them.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Needs the newsfeed, gift and follower repositories, all assigned above. The five arguments
      // mix repository and app-wide providers in the factory's parameter order.
      this.feedViewModelProvider =
          FeedViewModel_Factory.create(
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider,
              followerRepositoryProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider =
          UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider =
          WalletRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Takes the newsfeed repository as well as the wallet one, so both must be set first.
      this.walletViewModelProvider =
          WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Widest view model here, with six dependencies. The comments, follower, newsfeed and gift
      // repositories must all be assigned before this point.
      this.commentsViewModelProvider =
          CommentsViewModel_Factory.create(
              commentsRepositoryProvider,
              followerRepositoryProvider,
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider =
          FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider =
          NotificationsRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      // Uses the newsfeed repository and Moshi alongside the gift repository.
      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider,
              newsfeedRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      // Depends on the QR repository assigned further up, not just the gift repository.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // Credit card providers come last because no other view model here depends on them.
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point called with the fragment to be filled in. It delegates to the member injection
     * below.
     */
    @Override
    public void inject(LoginPickFragment fragment) {
      injectLoginPickFragment(fragment);
    }

    /**
     * Sets two members on the fragment and returns the same instance. They are the dispatching
     * Android injector from the root component and a newly built ViewModelFactory.
     */
    private LoginPickFragment injectLoginPickFragment(LoginPickFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection creates a new ViewModelFactory from the current map.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one LoginPickFragment subcomponent per call. Nothing is cached between calls.
   */
  private final class LoginPickFragmentSubcomponentFactory
      implements LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory {

    @Override
    public LoginModule_BindLoginPick.LoginPickFragmentSubcomponent create(
        LoginPickFragment fragment) {
      // A null fragment fails here with a NullPointerException before any providers are built.
      Preconditions.checkNotNull(fragment);
      return new LoginPickFragmentSubcomponentImpl(fragment);
    }
  }
}
