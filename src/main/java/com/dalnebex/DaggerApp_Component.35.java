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
import com.dalnebex.modules.dashboard.TagDetailFragment;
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
import com.dalnebex.modules.home.HomeModule_BindSearchTagDetail;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.profile.ProfileFragment_MembersInjector;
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

import retrofit.RequestInterceptor;

import retrofit2.Retrofit;

/**
 * Root component for the app. It keeps the providers that every fragment subcomponent shares.
 * Inner subcomponents read these fields through DaggerApp_Component.this, so the fields must be
 * set before any subcomponent is created.
 */
public final class DaggerApp_Component implements App.Component {
    /**
     * The database, Moshi, interceptor, Retrofit and shared-preferences providers are the only
     * dependencies the per-fragment graphs take from outside. Every repository and view model
     * below is built from them.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<RequestInterceptor> provideRequestInterceptorProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    /**
     * Subcomponent for TagDetailFragment. It declares the same repository and view-model provider
     * set as the profile subcomponent, and its constructor wires them once per instance.
     */
    private final class TagDetailFragmentSubcomponentImpl implements HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent {
        private Provider<UploadViewModel> uploadViewModelProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private Provider<CommentsRepository> commentsRepositoryProvider;

        private Provider<FeedViewModel> feedViewModelProvider;

        private Provider<CameraViewModel> cameraViewModelProvider;

        private Provider<WalletViewModel> walletViewModelProvider;

        private Provider<AllGiftViewModel> allGiftViewModelProvider;

        private Provider<CreditCardViewModel> creditCardViewModelProvider;

        private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        private Provider<CameraRepository> cameraRepositoryProvider;

        private Provider<FollowerRepository> followerRepositoryProvider;

        private Provider<ProfileRepository> profileRepositoryProvider;

        private Provider<LoginRepository> loginRepositoryProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<NotificationsRepository> notificationsRepositoryProvider;

        private Provider<SettingRepository> settingRepositoryProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<CreditCardRepository> creditCardRepositoryProvider;

        private Provider<NewGiftViewModel> newGiftViewModelProvider;

        private Provider<CommentsViewModel> commentsViewModelProvider;

        private Provider<GiftRepository> giftRepositoryProvider;

        private Provider<WalletRepository> walletRepositoryProvider;

        private Provider<QRPayViewModel> qRPayViewModelProvider;

        private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

        private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<QRRepository> qRRepositoryProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private Provider<ChatViewModel> chatViewModelProvider;

        private Provider<FollowerViewModel> followerViewModelProvider;

        private TagDetailFragmentSubcomponentImpl(TagDetailFragment fragment) {
            initialize(fragment);
        }

    }

    /**
     * Subcomponent for one ProfileFragment injection. Each instance builds its own repository and
     * view-model providers, so two fragments never share the provider objects held here.
     */
    private final class ProfileFragmentSubcomponentImpl implements HomeModule_BindProfile.ProfileFragmentSubcomponent {
        private Provider<UploadViewModel> uploadViewModelProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private Provider<CommentsRepository> commentsRepositoryProvider;

        private Provider<FeedViewModel> feedViewModelProvider;

        private Provider<CameraViewModel> cameraViewModelProvider;

        private Provider<WalletViewModel> walletViewModelProvider;

        private Provider<AllGiftViewModel> allGiftViewModelProvider;

        private Provider<CreditCardViewModel> creditCardViewModelProvider;

        private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        private Provider<CameraRepository> cameraRepositoryProvider;

        private Provider<FollowerRepository> followerRepositoryProvider;

        private Provider<ProfileRepository> profileRepositoryProvider;

        private Provider<LoginRepository> loginRepositoryProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<NotificationsRepository> notificationsRepositoryProvider;

        private Provider<SettingRepository> settingRepositoryProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<CreditCardRepository> creditCardRepositoryProvider;

        private Provider<NewGiftViewModel> newGiftViewModelProvider;

        private Provider<CommentsViewModel> commentsViewModelProvider;

        private Provider<GiftRepository> giftRepositoryProvider;

        private Provider<WalletRepository> walletRepositoryProvider;

        private Provider<QRPayViewModel> qRPayViewModelProvider;

        private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

        private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<QRRepository> qRRepositoryProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private Provider<ChatViewModel> chatViewModelProvider;

        private Provider<FollowerViewModel> followerViewModelProvider;

        /**
         * All provider fields are assigned here, before inject() can run. Injecting with a field
         * still null would hand a null provider to the view-model map.
         */
        private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
            initialize(fragment);
        }

        /**
         * Maps each view-model class to the provider that builds it. The map holds providers, not
         * instances, so nothing is constructed until a view model is requested. The capacity of 19
         * matches the number of put calls; keep the two in step when adding or removing an entry.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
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
         * A new factory is created on every call. It wraps the current provider map rather than
         * cached view models.
         */
        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Order matters. Each create() call stores the provider references it receives at that
         * moment. A repository provider must be assigned before any view-model factory that takes
         * it, or that factory would keep a null and fail on get(). For example,
         * followerRepositoryProvider must come before feed, upload, comments, follower, chat and
         * select-friend.
         */
        private void initialize(ProfileFragment fragment) {
            // Providers from create() without a scoping wrapper build a new object on each get().
            // A repository is therefore not shared between two view models even though both use
            // the same provider field.
            loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider);
            searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            // Needs both search and profile repositories, so those two are assigned on the lines
            // above.
            searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider,
                    profileRepositoryProvider);
            cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
            profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
            newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            // Takes three repositories plus Moshi and preferences. Newsfeed, gift and follower
            // providers must all exist before this line.
            feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            // Reuses the camera and follower repository providers already built for other view
            // models, rather than creating separate ones.
            uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
                    followerRepositoryProvider);
            walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider,
                    newsfeedRepositoryProvider);
            settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
            qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
            commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            // Depends on comments, follower, newsfeed and gift repositories.
            // commentsRepositoryProvider is assigned on the line above, and this call cannot move
            // above it.
            commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,
                    followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider,
                    profileRepositoryProvider);
            notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,
                    profileRepositoryProvider);
            // Chat, select-friend and follower view models all draw on the single
            // followerRepositoryProvider field. Each get() still yields a separate repository
            // object.
            chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
            allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,
                    newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
            // The new-gift view model also needs qRRepositoryProvider, which is assigned further
            // up along with the QR pay view model.
            newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
            redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
            historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
            selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
            // The credit-card repository is used only by its own view model. Its place near the
            // end is safe because no earlier factory takes it.
            creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }

        /**
         * Entry point used when the fragment is attached. It fills every injectable field of the
         * given fragment in place.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * Sets the fragment's members and returns the same instance. The Android injector goes
         * first so the fragment can inject its own children, then the view-model factory, then the
         * interceptor and preferences.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                    DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            // The factory stored on the fragment is bound to this subcomponent's providers. View
            // models requested through it are built from the repositories wired in initialize().
            AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
            // get() runs once at injection time. The fragment keeps the interceptor returned then,
            // not a provider, so later changes to the binding do not reach an already injected
            // fragment.
            ProfileFragment_MembersInjector.injectUserAgentInterceptor(fragment,
                    DaggerApp_Component.this.provideRequestInterceptorProvider.get());
            // The fragment holds the preferences object taken from the shared provider at
            // injection time.
            ProfileFragment_MembersInjector.injectPreferences(fragment,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            return fragment;
        }

    }

    /**
     * Creates one profile subcomponent per fragment. Each call returns a fresh graph of providers.
     */
    private final class ProfileFragmentSubcomponentFactory implements HomeModule_BindProfile.ProfileFragmentSubcomponent.Factory {
        @Override
        public HomeModule_BindProfile.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
            // A null fragment fails here with an exception, before any subcomponent or provider is
            // built.
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentSubcomponentImpl(fragment);
        }

    }

}
