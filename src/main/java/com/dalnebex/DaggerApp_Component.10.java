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
import com.dalnebex.modules.gift.GiftModule_BindGiftProfile;
import com.dalnebex.modules.gift.GiftModule_BindHistoryGift;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.HistoryGiftsFragment;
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
import com.dalnebex.modules.profile.GiftProfileFragment;
import com.dalnebex.modules.profile.GiftProfileFragment_MembersInjector;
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
 * App-wide component holding the Retrofit, Moshi, SharedPreferences, database and interceptor
 * providers. Its inner subcomponents read these through DaggerApp_Component.this and never replace
 * them.
 */
public final class DaggerApp_Component implements App.Component {
    /**
     * Subcomponents copy these provider references while wiring their own graphs, so these fields
     * have to be assigned before any subcomponent is created.
     */
    private Provider<AppDatabase> provideDatabaseProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<RequestInterceptor> provideRequestInterceptorProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<SharedPreferences> provideSharedPrefsProvider;

    /**
     * Inner, not static, so the subcomponents it creates can reach the outer component's
     * providers. Each create call yields a new, separate subcomponent.
     */
    private final class GiftProfileFragmentSubcomponentFactory implements GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory {
        @Override
        public GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent create(GiftProfileFragment instance) {
            // A null fragment fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(instance);
            return new GiftProfileFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Per-fragment graph that builds a provider for every view model the shared ViewModelFactory
     * can hand out. Each one is wired to the app-level Retrofit, SharedPreferences, Moshi and
     * database providers.
     */
    private final class GiftProfileFragmentSubcomponentImpl implements GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent {
        /**
         * One provider per repository and per view model. Repository providers are shared by
         * several view model providers in this subcomponent, but not with other subcomponents,
         * which build their own.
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
         * Order matters here: each factory stores the provider references it is given, and Java
         * passes a field's current value, so a view model provider built before its repository
         * field is set keeps a null forever. For example, searchViewModelProvider needs both
         * searchRepositoryProvider and profileRepositoryProvider assigned first.
         */
        private void initialize(GiftProfileFragment instance) {
            // LoginRepository is the only repository here built from Retrofit, SharedPreferences
            // and Moshi. LoginViewModel also receives Moshi directly.
            this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            // ProfileRepository is the only repository here that takes all four app-level
            // providers. It must come before the search, profile, follower and notifications view
            // models, which all read it.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.searchViewModelProvider = SearchViewModel_Factory.create(this.searchRepositoryProvider, this.profileRepositoryProvider);
            this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.cameraViewModelProvider = CameraViewModel_Factory.create(this.cameraRepositoryProvider);
            this.profileViewModelProvider = ProfileViewModel_Factory.create(this.profileRepositoryProvider);
            this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            // followerRepositoryProvider feeds six view model providers below: feed, upload,
            // comments, follower, chat and select-friend. It must stay above the first of them.
            this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            // Needs the newsfeed, gift and follower repository providers, all assigned above. The
            // argument order must match FeedViewModel_Factory.create.
            this.feedViewModelProvider = FeedViewModel_Factory.create(this.newsfeedRepositoryProvider, this.giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, this.followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.uploadViewModelProvider = UploadViewModel_Factory.create(this.cameraRepositoryProvider, this.followerRepositoryProvider);
            this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.walletViewModelProvider = WalletViewModel_Factory.create(this.walletRepositoryProvider, this.newsfeedRepositoryProvider);
            this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.settingsViewModelProvider = SettingsViewModel_Factory.create(this.settingRepositoryProvider);
            this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            this.qRPayViewModelProvider = QRPayViewModel_Factory.create(this.qRRepositoryProvider);
            this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            // Depends on four repository providers, comments, follower, newsfeed and gift, plus
            // Moshi and SharedPreferences. All of them are already assigned at this point.
            this.commentsViewModelProvider = CommentsViewModel_Factory.create(this.commentsRepositoryProvider, this.followerRepositoryProvider, this.newsfeedRepositoryProvider, this.giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.followerViewModelProvider = FollowerViewModel_Factory.create(this.followerRepositoryProvider, this.profileRepositoryProvider);
            this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(this.notificationsRepositoryProvider, this.profileRepositoryProvider);
            this.chatViewModelProvider = ChatViewModel_Factory.create(this.followerRepositoryProvider);
            // The gift view models below all share the single giftRepositoryProvider built earlier
            // in this method.
            this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(this.giftRepositoryProvider, this.newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
            // NewGiftViewModel also needs qRRepositoryProvider, so this line has to stay after the
            // QR repository is created.
            this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(this.giftRepositoryProvider, this.qRRepositoryProvider);
            this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(this.giftRepositoryProvider);
            this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(this.giftRepositoryProvider);
            this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(this.followerRepositoryProvider);
            // Credit card providers come last because no other view model here depends on them.
            this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(this.creditCardRepositoryProvider);
        }

        @Override
        public void inject(GiftProfileFragment fragment) {
            // The returned fragment is discarded. Injection works only through side effects on the
            // passed instance.
            injectGiftProfileFragment(fragment);
        }

        private GiftProfileFragment injectGiftProfileFragment(GiftProfileFragment instance) {
            // Fields are set from the most general injector to the most specific, so the base
            // fragment's injector and VIEW_MODEL_FACTORY are in place before the
            // GiftProfileFragment fields are set.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, this.getViewModelFactory());
            // get() is called once, at injection time, so the fragment keeps the SharedPreferences
            // instance it was handed rather than a provider.
            GiftProfileFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
            // Like the preferences, the interceptor is resolved once here, and the fragment holds
            // that instance.
            GiftProfileFragment_MembersInjector.injectUserAgentInterceptor(instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
            return instance;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The capacity 19 equals the number of put calls below. Adding a view model means
            // adding a put here and raising the count. The raw Provider casts are needed because
            // Java generics are invariant: a Provider<LoginViewModel> is not a
            // Provider<ViewModel>.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) this.loginViewModelProvider).put(SearchViewModel.class, (Provider) this.searchViewModelProvider).put(CameraViewModel.class, (Provider) this.cameraViewModelProvider).put(ProfileViewModel.class, (Provider) this.profileViewModelProvider).put(FeedViewModel.class, (Provider) this.feedViewModelProvider).put(UploadViewModel.class, (Provider) this.uploadViewModelProvider).put(WalletViewModel.class, (Provider) this.walletViewModelProvider).put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider).put(QRPayViewModel.class, (Provider) this.qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) this.commentsViewModelProvider).put(FollowerViewModel.class, (Provider) this.followerViewModelProvider).put(NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider).put(ChatViewModel.class, (Provider) this.chatViewModelProvider).put(AllGiftViewModel.class, (Provider) this.allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) this.newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) this.redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) this.historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) this.selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) this.creditCardViewModelProvider).build();
        }

        private ViewModelFactory getViewModelFactory() {
            // A new map and a new factory are built on every call. Each injected fragment
            // therefore gets its own ViewModelFactory, although the providers inside it are the
            // ones this subcomponent built once.
            return new ViewModelFactory(this.getMapOfClassOfAndProviderOfViewModel());
        }
    }

    /**
     * Same field set as the gift profile subcomponent. Providers are wired once, in the
     * constructor, before any injection can use them.
     */
    private final class HistoryGiftsFragmentSubcomponentImpl implements GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent {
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
         * The fragment is only handed on to initialize. Constructing this subcomponent does not
         * inject it.
         */
        private HistoryGiftsFragmentSubcomponentImpl(HistoryGiftsFragment fragment) {
            initialize(fragment);
        }
    }
}
