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
import com.dalnebex.modules.home.HomeModule_BindMain;
import com.dalnebex.modules.login.ForgotPasswordFragment;
import com.dalnebex.modules.login.LoginModule_BindForgotPassword;
import com.dalnebex.modules.login.LoginModule_BindSmsLoginVerification;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.main.MainActivity;
import com.dalnebex.modules.main.MainActivity_MembersInjector;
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
 * Root injector for the app. It holds the four app-wide providers (database, Moshi, Retrofit,
 * shared preferences) that every subcomponent below reads directly from these fields.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * Read by every subcomponent at injection time, so it must be assigned before any subcomponent
   * injects.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Builds a MainActivity subcomponent per activity instance. Any other parent state is reached
   * through the enclosing instance.
   */
  private final class MainActivitySubcomponentFactory
      implements HomeModule_BindMain.MainActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindMain.MainActivitySubcomponent create(MainActivity mainActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  /**
   * Injects MainActivity with preferences, a profile repository and the database. It gets no
   * ViewModel factory, unlike the fragment subcomponent.
   */
  private final class MainActivitySubcomponentImpl
      implements HomeModule_BindMain.MainActivitySubcomponent {
    /**
     * The activity is accepted only to match the factory contract; nothing here keeps it, so this
     * object holds no reference to the activity.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    /**
     * Builds a new ProfileRepository on every call, so each injected activity gets its own
     * instance. The shared Retrofit, database, preferences and Moshi come from the parent
     * providers.
     */
    private ProfileRepository getProfileRepository() {
      return new ProfileRepository(
          provideRetrofitProvider.get(),
          provideDatabaseProvider.get(),
          provideSharedPrefsProvider.get(),
          provideMoshiProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Returns the same instance it was given, so callers can chain.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      MainActivity_MembersInjector.injectRepo(instance, getProfileRepository());
      MainActivity_MembersInjector.injectAppDB(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds a ForgotPasswordFragment subcomponent per fragment instance.
   */
  private final class ForgotPasswordFragmentSubcomponentFactory
      implements LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent create(
        ForgotPasswordFragment forgotPasswordFragment) {
      // A null fragment throws NullPointerException here, before initialize runs.
      Preconditions.checkNotNull(forgotPasswordFragment);
      return new ForgotPasswordFragmentSubcomponentImpl(forgotPasswordFragment);
    }
  }

  /**
   * Holds one provider per repository and ViewModel. Providers built with Factory.create are
   * unscoped, so each get() makes a new object. For example, FeedViewModel and CommentsViewModel
   * each receive their own FollowerRepository rather than a shared one.
   */
  private final class ForgotPasswordFragmentSubcomponentImpl
      implements LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent {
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
     * All provider fields are filled once, here. The ViewModel map reads them later and would hold
     * nulls if this were skipped.
     */
    private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment fragment) {
      initialize(fragment);
    }

    /**
     * Keys are the concrete ViewModel classes that ViewModelFactory looks up. A ViewModel without
     * an entry here cannot be built through this factory. A new map is built on each call, but the
     * providers in it are the ones created in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 is the expected size and matches the number of put calls below. Keep it in step
      // when adding or removing an entry.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(LoginViewModel.class, loginViewModelProvider)
          .put(SearchViewModel.class, searchViewModelProvider)
          .put(CameraViewModel.class, cameraViewModelProvider)
          .put(ProfileViewModel.class, profileViewModelProvider)
          .put(FeedViewModel.class, feedViewModelProvider)
          .put(UploadViewModel.class, uploadViewModelProvider)
          .put(WalletViewModel.class, walletViewModelProvider)
          .put(SettingsViewModel.class, settingsViewModelProvider)
          .put(QRPayViewModel.class, qRPayViewModelProvider)
          .put(CommentsViewModel.class, commentsViewModelProvider)
          .put(FollowerViewModel.class, followerViewModelProvider)
          .put(NotificationsViewModel.class, notificationsViewModelProvider)
          .put(ChatViewModel.class, chatViewModelProvider)
          .put(AllGiftViewModel.class, allGiftViewModelProvider)
          .put(NewGiftViewModel.class, newGiftViewModelProvider)
          .put(RedeemedGiftViewModel.class, redeemedGiftViewModelProvider)
          .put(HistoryGiftViewModel.class, historyGiftViewModelProvider)
          .put(SelectFriendViewModel.class, selectFriendViewModelProvider)
          .put(CreditCardViewModel.class, creditCardViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a fresh map. Instances are still created lazily by the providers, only when
     * a ViewModel is requested.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    /**
     * Sets the Android injector first, then the ViewModel factory. Both must be set before the
     * fragment uses either. Returns the same instance it was given.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment instance) {
      // The dispatching injector comes from the root component, so child fragments are injected
      // through the parent's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Every call to this method gives the fragment its own ViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * Order matters. Factory.create copies the provider references it is passed at the moment of
     * the call. Each repository provider must therefore be assigned before any ViewModel provider
     * that takes it; otherwise that ViewModel provider would capture null. The parameter is not
     * used.
     */
    private void initialize(final ForgotPasswordFragment fragment) {
      // LoginRepository is used only by LoginViewModel in this subcomponent.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // ProfileRepository is the only repository here that takes all four shared dependencies.
      // Search, Profile, Follower and Notifications ViewModels depend on it, so it must stay above
      // all of them.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // NewsfeedRepository feeds Feed, Wallet, Comments and AllGift ViewModels and must precede
      // each of them.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      // GiftRepository must precede Feed, Comments and every gift ViewModel that takes it.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // FollowerRepository must precede Feed, Upload, Comments, Follower, Chat and SelectFriend
      // ViewModels.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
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
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider =
          WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(settingRepositoryProvider);
      // QRRepository serves both QRPayViewModel and NewGiftViewModel, so it must be assigned
      // before either of them.
      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This ViewModel has the widest dependency list. All four repositories it takes must already
      // be assigned above this point.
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
              provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider =
          RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider =
          HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }
  }

  /**
   * Declares the same repository and ViewModel provider set as the forgot-password subcomponent,
   * for the SMS verification fragment.
   */
  private final class SmsVerificationAfterLoginFragmentSubcomponentImpl
      implements LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent {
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
  }
}
