package com.dalnebex;

import android.content.SharedPreferences;
import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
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
import com.dalnebex.modules.camera.CameraActivity;
import com.dalnebex.modules.camera.CameraActivity_MembersInjector;
import com.dalnebex.modules.camera.CameraViewModel;
import com.dalnebex.modules.camera.CameraViewModel_Factory;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.DashboardFragment;
import com.dalnebex.modules.dashboard.DashboardFragment_MembersInjector;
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
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.home.HomeActivity_MembersInjector;
import com.dalnebex.modules.home.HomeModule_BindCamera;
import com.dalnebex.modules.home.HomeModule_BindCameraStroies;
import com.dalnebex.modules.home.HomeModule_BindDashboard;
import com.dalnebex.modules.home.HomeModule_BindHome;
import com.dalnebex.modules.home.HomeModule_BindWallet;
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
import com.dalnebex.modules.stories.CameraStoriesActivity;
import com.dalnebex.modules.stories.CameraStoriesActivity_MembersInjector;
import com.dalnebex.modules.upload.UploadViewModel;
import com.dalnebex.modules.upload.UploadViewModel_Factory;
import com.dalnebex.modules.wallet.QRPayViewModel;
import com.dalnebex.modules.wallet.QRPayViewModel_Factory;
import com.dalnebex.modules.wallet.WalletActivity;
import com.dalnebex.modules.wallet.WalletActivity_MembersInjector;
import com.dalnebex.modules.wallet.WalletViewModel;
import com.dalnebex.modules.wallet.WalletViewModel_Factory;
import com.squareup.moshi.Moshi;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

import retrofit2.Retrofit;

/**
 * App-wide Dagger component. It holds the providers shared by every subcomponent: database, Moshi,
 * request interceptor, Retrofit and shared preferences. The nested subcomponent classes are inner,
 * not static, so they can read these fields through DaggerApp_Component.this.
 */
public final class DaggerApp_Component implements App.Component {
    /**
     * Read by every subcomponent below. Each must hold a provider before any subcomponent is
     * created or injected, since they are dereferenced during initialize() and inject().
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<RequestInterceptor> provideRequestInterceptorProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    /**
     * Per-fragment subcomponent. Each DashboardFragment gets its own instance and its own set of
     * repository and view model providers. Only the five outer providers are shared with other
     * subcomponents.
     */
    private final class DashboardFragmentSubcomponentImpl
            implements HomeModule_BindDashboard.DashboardFragmentSubcomponent {
        /**
         * Assigned once in initialize() and not changed afterwards.
         */
        private Provider<AllGiftViewModel> allGiftViewModelProvider;

        private Provider<CameraRepository> cameraRepositoryProvider;

        private Provider<CameraViewModel> cameraViewModelProvider;

        private Provider<ChatViewModel> chatViewModelProvider;

        private Provider<CommentsRepository> commentsRepositoryProvider;

        private Provider<CommentsViewModel> commentsViewModelProvider;

        private Provider<CreditCardRepository> creditCardRepositoryProvider;

        private Provider<CreditCardViewModel> creditCardViewModelProvider;

        private Provider<FeedViewModel> feedViewModelProvider;

        private Provider<FollowerRepository> followerRepositoryProvider;

        private Provider<FollowerViewModel> followerViewModelProvider;

        private Provider<GiftRepository> giftRepositoryProvider;

        private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

        private Provider<LoginRepository> loginRepositoryProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<NewGiftViewModel> newGiftViewModelProvider;

        private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        private Provider<NotificationsRepository> notificationsRepositoryProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private Provider<ProfileRepository> profileRepositoryProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<QRPayViewModel> qRPayViewModelProvider;

        private Provider<QRRepository> qRRepositoryProvider;

        private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

        private Provider<SettingRepository> settingRepositoryProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<UploadViewModel> uploadViewModelProvider;

        private Provider<WalletRepository> walletRepositoryProvider;

        private Provider<WalletViewModel> walletViewModelProvider;

        /**
         * The fragment is handed to initialize(), which builds every provider eagerly. Creating
         * the subcomponent therefore costs one factory object per field, even for view models the
         * fragment never asks for.
         */
        private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {
            initialize(fragment);
        }

        /**
         * Builds this fragment's provider graph once, when the subcomponent is created. Order
         * matters: each repository provider must be assigned before any view model factory that
         * takes it, because the field's current value is passed to create(). A provider still null
         * at that moment stays null inside that factory even if the field is assigned later.
         */
        private void initialize(final DashboardFragment fragment) {
            this.loginRepositoryProvider =
                    LoginRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider,
                            DaggerApp_Component.this.provideMoshiProvider);
            this.loginViewModelProvider =
                    LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.searchRepositoryProvider =
                    SearchRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            // Assigned before searchViewModelProvider, followerViewModelProvider and
            // notificationsViewModelProvider, which all take it.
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
            // Must precede feedViewModelProvider, uploadViewModelProvider,
            // commentsViewModelProvider, chatViewModelProvider and selectFriendViewModelProvider,
            // which all take it.
            this.followerRepositoryProvider =
                    FollowerRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideDatabaseProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            // The argument order must match the FeedViewModel_Factory.create signature. Several
            // parameters share provider types with neighbours, so swapping two repository
            // arguments of the same type would still compile.
            this.feedViewModelProvider =
                    FeedViewModel_Factory.create(
                            newsfeedRepositoryProvider,
                            giftRepositoryProvider,
                            DaggerApp_Component.this.provideMoshiProvider,
                            followerRepositoryProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
            this.walletRepositoryProvider =
                    WalletRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideDatabaseProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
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
            // Takes six providers: four from this subcomponent, which are all assigned above, plus
            // Moshi and preferences from the outer component.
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
                    NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
            this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
            // Reuses the same giftRepositoryProvider and newsfeedRepositoryProvider objects passed
            // to the feed and comments view models. No caching wrapper is added in this class, so
            // whether those view models share a repository instance depends only on the factories.
            this.allGiftViewModelProvider =
                    AllGiftViewModel_Factory.create(
                            giftRepositoryProvider,
                            newsfeedRepositoryProvider,
                            DaggerApp_Component.this.provideMoshiProvider);
            this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
            this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
            this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
            this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
            this.creditCardRepositoryProvider =
                    CreditCardRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }

        /**
         * Entry point used by the Android injector. It only forwards, so all injection logic lives
         * in injectDashboardFragment.
         */
        @Override
        public void inject(final DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        /**
         * Injection order: android injector first, then the view model factory, then preferences,
         * then the request interceptor. Every field is set before inject() returns, so the
         * fragment can rely on them from its own lifecycle callbacks. Each call pulls fresh values
         * from the providers. The returned instance is the argument itself.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
            // get() runs at each injection, so a fragment injected twice gets whatever the shared
            // provider hands out at that moment.
            DashboardFragment_MembersInjector.injectPreferences(instance,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            DashboardFragment_MembersInjector.injectUserAgentInterceptor(instance,
                    DaggerApp_Component.this.provideRequestInterceptorProvider.get());
            return instance;
        }
    }

    /**
     * Creates one DashboardFragment subcomponent per call; nothing is cached between calls.
     */
    private final class DashboardFragmentSubcomponentFactory implements HomeModule_BindDashboard.DashboardFragmentSubcomponent.Factory {
        @Override
        public HomeModule_BindDashboard.DashboardFragmentSubcomponent create(final DashboardFragment fragment) {
            // A null fragment fails here with a NullPointerException before any provider graph is
            // built.
            Preconditions.checkNotNull(fragment);
            return new DashboardFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for CameraStoriesActivity. It injects shared preferences only and keeps no
     * providers of its own.
     */
    private final class CameraStoriesActivitySubcomponentImpl
            implements HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent {
        private CameraStoriesActivitySubcomponentImpl(CameraStoriesActivity activity) {
        }

        @Override
        public void inject(final CameraStoriesActivity activity) {
            injectCameraStoriesActivity(activity);
        }

        /**
         * Reads the outer preferences provider on each injection. The returned value is the same
         * activity instance that was passed in.
         */
        private CameraStoriesActivity injectCameraStoriesActivity(CameraStoriesActivity instance) {
            CameraStoriesActivity_MembersInjector.injectPreferences(instance,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            return instance;
        }
    }

    /**
     * Builds a fresh CameraStoriesActivity subcomponent on each call.
     */
    private final class CameraStoriesActivitySubcomponentFactory implements HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory {
        @Override
        public HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent create(
                final CameraStoriesActivity activity) {
            // Rejects a null activity with a NullPointerException before construction.
            Preconditions.checkNotNull(activity);
            return new CameraStoriesActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for CameraActivity. Like the stories one, it injects only shared preferences.
     */
    private final class CameraActivitySubcomponentImpl implements HomeModule_BindCamera.CameraActivitySubcomponent {
        private CameraActivitySubcomponentImpl(CameraActivity activity) {
        }

        @Override
        public void inject(final CameraActivity activity) {
            injectCameraActivity(activity);
        }

        /**
         * Preferences come from the outer provider at injection time, not when the subcomponent is
         * created.
         */
        private CameraActivity injectCameraActivity(CameraActivity instance) {
            CameraActivity_MembersInjector.injectPreferences(instance,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            return instance;
        }
    }

    private final class CameraActivitySubcomponentFactory implements HomeModule_BindCamera.CameraActivitySubcomponent.Factory {
        @Override
        public HomeModule_BindCamera.CameraActivitySubcomponent create(final CameraActivity activity) {
            // A null activity fails here rather than later during inject().
            Preconditions.checkNotNull(activity);
            return new CameraActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for WalletActivity. It injects only shared preferences; wallet view models are
     * provided through the dashboard subcomponent, not this one.
     */
    private final class WalletActivitySubcomponentImpl implements HomeModule_BindWallet.WalletActivitySubcomponent {
        private WalletActivitySubcomponentImpl(WalletActivity activity) {
        }

        @Override
        public void inject(final WalletActivity activity) {
            injectWalletActivity(activity);
        }

        /**
         * Uses the outer preferences provider; the instance is returned unchanged apart from the
         * injected field.
         */
        private WalletActivity injectWalletActivity(WalletActivity instance) {
            WalletActivity_MembersInjector.injectPreferences(instance,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            return instance;
        }
    }

    private final class WalletActivitySubcomponentFactory implements HomeModule_BindWallet.WalletActivitySubcomponent.Factory {
        @Override
        public HomeModule_BindWallet.WalletActivitySubcomponent create(final WalletActivity activity) {
            // A null activity is rejected with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new WalletActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for HomeActivity. It injects preferences and the request interceptor, the same
     * two shared values the dashboard fragment receives.
     */
    private final class HomeActivitySubcomponentImpl implements HomeModule_BindHome.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivity activity) {
        }

        @Override
        public void inject(final HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Preferences are set before the interceptor. Both come straight from the outer
         * component's providers, so HomeActivity and DashboardFragment draw from the same sources.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectPreferences(instance,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            HomeActivity_MembersInjector.injectUserAgentInterceptor(instance,
                    DaggerApp_Component.this.provideRequestInterceptorProvider.get());
            return instance;
        }
    }

    private final class HomeActivitySubcomponentFactory implements HomeModule_BindHome.HomeActivitySubcomponent.Factory {
        @Override
        public HomeModule_BindHome.HomeActivitySubcomponent create(final HomeActivity activity) {
            // A null activity fails here before the subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }
}
