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
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindBaseCameraFragment;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindStillshotPreviewFragment;
import com.dalnebex.modules.materialcamera.internal.BaseCameraFragment;
import com.dalnebex.modules.materialcamera.internal.StillshotPreviewFragment;
import com.dalnebex.modules.notification.NotificationsFragment;
import com.dalnebex.modules.notification.NotificationsFragment_MembersInjector;
import com.dalnebex.modules.notification.NotificationsModule_BindNotifications;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.ProfileViewModel;
import com.dalnebex.modules.profile.ProfileViewModel_Factory;
import com.dalnebex.modules.profile.SettingsViewModel;
import com.dalnebex.modules.profile.SettingsViewModel_Factory;
import com.dalnebex.modules.search.SearchViewModel;
import com.dalnebex.modules.search.SearchViewModel_Factory;
import com.dalnebex.modules.stories.StoriesModule_BindUpload;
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
 * Component for the app. The five outer provider fields are shared by every inner subcomponent,
 * because the inner classes are non-static and read them directly.
 */
public final class DaggerApp_Component implements App.Component {
    /**
     * These must be assigned before any subcomponent is created, since initialize copies their
     * current values into the repository factories.
     */
    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RequestInterceptor> provideRequestInterceptorProvider;

    /**
     * Builds a NotificationsFragment subcomponent. Each create call yields a new subcomponent with
     * its own set of providers.
     */
    private final class NotificationsFragmentSubcomponentFactory implements NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory {
        @Override
        public NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
        // A null fragment fails here with NullPointerException, before any provider is built.
        Preconditions.checkNotNull(instance);
        return new NotificationsFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for one NotificationsFragment. It wires the repositories and view models from
     * the outer Retrofit, database, Moshi and preferences providers.
     */
    private final class NotificationsFragmentSubcomponentImpl implements NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent {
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

        private NotificationsFragmentSubcomponentImpl(NotificationsFragment fragment) {
        
        // Every provider is built here, once per subcomponent, before any inject call can read a
        // field of this class.
        this.initialize(fragment);
        
        }

        /**
         * Maps each ViewModel class to the provider that builds it. Every key is a distinct class,
         * so no entry replaces another.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
             ) {
        // The raw (Provider) casts are needed because Java generics do not treat
        // Provider<LoginViewModel> as a Provider<ViewModel>. The expected size 19 is one slot per
        // put call below, so adding or removing a view model should change it as well.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
        }

        /**
         * Wraps the class-to-provider map. The classes listed in that map decide which view models
         * this factory has a provider for.
         */
        private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NotificationsFragment fragment) {
        // Order matters: each Factory.create call stores the provider values it is handed right
        // now, so a repository field must be assigned before any view model factory that takes it.
        // Moving a view model line above its repository would hand it null.
        this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
        this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
        this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
        this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
        this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
        this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
        this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
        this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
        // The feed view model pulls from three repositories plus Moshi and preferences, so all
        // three repository fields above must already be set.
        this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
        this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
        this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
        this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
        this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
        this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
        this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
        this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        // Comments needs the follower, newsfeed and gift repositories. They are created earlier in
        // this method for the same reason as above.
        this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
        this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
        this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
        this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
        this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
        this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
        this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
        this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
        this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
        this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
        this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }

        /**
         * Entry point used to fill a NotificationsFragment's injected fields.
         */
        @Override
        public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
        }

        /**
         * Members are set from the supertype down: the Dagger fragment's injector first, then the
         * view model factory field, then NotificationsFragment's own fields. Returns the same
         * instance it was given.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // A fresh map and ViewModelFactory are built on every inject call, so two fragments never
        // share one factory object.
        AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
        // The preferences and the interceptor are read from their providers at injection time, so
        // each injected fragment gets whatever those providers return at that moment.
        NotificationsFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
        NotificationsFragment_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
        return instance;
        }
    }

    /**
     * Builds a StillshotPreviewFragment subcomponent and rejects a null fragment with
     * NullPointerException.
     */
    private final class StillshotPreviewFragmentSubcomponentFactory implements MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.Factory {
        @Override
        public MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent create(StillshotPreviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StillshotPreviewFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Holds no providers. The fragment passed in is not stored.
     */
    private final class StillshotPreviewFragmentSubcomponentImpl implements MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent {
        private StillshotPreviewFragmentSubcomponentImpl(StillshotPreviewFragment fragment) {
        
        }

        /**
         * Leaves the fragment's fields as they are, since this subcomponent supplies nothing.
         */
        @Override
        public void inject(StillshotPreviewFragment fragment) {
        }
    }

    /**
     * Builds a BaseCameraFragment subcomponent and rejects a null fragment with
     * NullPointerException.
     */
    private final class BaseCameraFragmentSubcomponentFactory implements MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory {
        @Override
        public MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent create(BaseCameraFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BaseCameraFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Holds no providers. The fragment passed in is not stored.
     */
    private final class BaseCameraFragmentSubcomponentImpl implements MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent {
        private BaseCameraFragmentSubcomponentImpl(BaseCameraFragment fragment) {
        
        }

        /**
         * Leaves the fragment's fields as they are, since this subcomponent supplies nothing.
         */
        @Override
        public void inject(BaseCameraFragment fragment) {
        }
    }

    private final class UploadStoriesFragmentSubcomponentImpl implements StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent {
        private Provider<LoginRepository> loginRepositoryProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<CameraRepository> cameraRepositoryProvider;

        private Provider<CameraViewModel> cameraViewModelProvider;

        private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        private Provider<GiftRepository> giftRepositoryProvider;

        private Provider<FollowerRepository> followerRepositoryProvider;

        private Provider<FeedViewModel> feedViewModelProvider;

        private Provider<CommentsRepository> commentsRepositoryProvider;

        private Provider<CommentsViewModel> commentsViewModelProvider;

        private Provider<FollowerViewModel> followerViewModelProvider;

        private Provider<NotificationsRepository> notificationsRepositoryProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private Provider<ChatViewModel> chatViewModelProvider;

        private Provider<AllGiftViewModel> allGiftViewModelProvider;

        private Provider<NewGiftViewModel> newGiftViewModelProvider;

        private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

        private Provider<CreditCardRepository> creditCardRepositoryProvider;

        private Provider<CreditCardViewModel> creditCardViewModelProvider;
    }
}
