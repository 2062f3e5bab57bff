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
import com.dalnebex.modules.comments.CommentsModule_BindNestedComments;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.comments.NestedCommentsFragment;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel;
import com.dalnebex.modules.dashboard.FeedViewModel_Factory;
import com.dalnebex.modules.follower_likes.FollowerModule_BindUserList;
import com.dalnebex.modules.follower_likes.FollowerViewModel;
import com.dalnebex.modules.follower_likes.FollowerViewModel_Factory;
import com.dalnebex.modules.follower_likes.UserListFragment;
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
 * Object graph for the app. It holds the four base providers (shared preferences, Moshi, Retrofit
 * and the database). Each per-fragment subcomponent reads them through DaggerApp_Component.this,
 * so every fragment graph draws on the same four providers. Anything above them (repositories,
 * view models) is rebuilt inside each subcomponent.
 */
public final class DaggerApp_Component implements App.Component {

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Graph used to inject one UserListFragment. It wires its own repository and view model
     * providers on top of the outer base providers. Nothing here is shared with
     * NestedCommentsFragmentSubcomponentImpl except those base providers.
     */
    private final class UserListFragmentSubcomponentImpl
            implements FollowerModule_BindUserList.UserListFragmentSubcomponent {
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
         * The constructor only runs initialize, so every provider field is set before inject can
         * be called on this instance.
         */
        private UserListFragmentSubcomponentImpl(UserListFragment userListFragment) {
            initialize(userListFragment);
        }

        /**
         * Maps each view model class to the provider that builds it. ViewModelFactory looks
         * classes up in this map. A view model class left out here cannot be served to this
         * fragment.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                getMapOfClassOfAndProviderOfViewModel() {
            // The 19 is the expected entry count and matches the puts below. Adding or removing a
            // view model should change it too.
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
                    .put(
                            NotificationsViewModel.class,
                            (Provider) notificationsViewModelProvider)
                    .put(ChatViewModel.class, (Provider) chatViewModelProvider)
                    .put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider)
                    .put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider)
                    .put(
                            RedeemedGiftViewModel.class,
                            (Provider) redeemedGiftViewModelProvider)
                    .put(
                            HistoryGiftViewModel.class,
                            (Provider) historyGiftViewModelProvider)
                    .put(
                            SelectFriendViewModel.class,
                            (Provider) selectFriendViewModelProvider)
                    .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider)
                    .build();
        }

        /**
         * Builds a new factory, and a new map, on every call. It is called once per injection in
         * injectUserListFragment.
         */
        private ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Order matters throughout. Each create call takes the provider fields as they are at that
         * moment. Any field used as an argument must be assigned on an earlier line, or the
         * factory would hold null and fail when get() is called. For example,
         * searchViewModelProvider needs both searchRepositoryProvider and
         * profileRepositoryProvider above it.
         */
        private void initialize(final UserListFragment userListFragment) {
            // None of these providers is wrapped in a caching provider. Each get() on a repository
            // provider therefore builds a new repository, and view models built separately do not
            // share one.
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
            // The profile repository is the one repository in this set that takes all four base
            // providers.
            this.profileRepositoryProvider =
                    ProfileRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideDatabaseProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider,
                            DaggerApp_Component.this.provideMoshiProvider);
            // Uses profileRepositoryProvider, so it must stay below that assignment.
            this.searchViewModelProvider =
                    SearchViewModel_Factory.create(
                            searchRepositoryProvider, profileRepositoryProvider);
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
            // The follower repository feeds feed, upload, comments, follower, chat and
            // select-friend view models. It must be assigned before the first of those,
            // feedViewModelProvider.
            this.followerRepositoryProvider =
                    FollowerRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideDatabaseProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            // The feed view model depends on three repositories assigned above (newsfeed, gift,
            // follower) plus Moshi and shared preferences from the outer graph.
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
            // Reuses newsfeedRepositoryProvider, so wallet data and feed data come from the same
            // provider object.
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
            // The comments view model pulls in four repositories. Comments, follower, newsfeed and
            // gift must all be assigned above this line.
            this.commentsViewModelProvider =
                    CommentsViewModel_Factory.create(
                            commentsRepositoryProvider,
                            followerRepositoryProvider,
                            newsfeedRepositoryProvider,
                            giftRepositoryProvider,
                            DaggerApp_Component.this.provideMoshiProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            this.followerViewModelProvider =
                    FollowerViewModel_Factory.create(
                            followerRepositoryProvider, profileRepositoryProvider);
            this.notificationsRepositoryProvider =
                    NotificationsRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            this.notificationsViewModelProvider =
                    NotificationsViewModel_Factory.create(
                            notificationsRepositoryProvider, profileRepositoryProvider);
            this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
            this.allGiftViewModelProvider =
                    AllGiftViewModel_Factory.create(
                            giftRepositoryProvider,
                            newsfeedRepositoryProvider,
                            DaggerApp_Component.this.provideMoshiProvider);
            // Needs qRRepositoryProvider, which is set further up for the QR pay view model.
            this.newGiftViewModelProvider =
                    NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
            this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
            this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
            this.selectFriendViewModelProvider =
                    SelectFriendViewModel_Factory.create(followerRepositoryProvider);
            // The credit card repository is built last because only creditCardViewModelProvider
            // uses it.
            this.creditCardRepositoryProvider =
                    CreditCardRepository_Factory.create(
                            DaggerApp_Component.this.provideRetrofitProvider,
                            DaggerApp_Component.this.provideSharedPrefsProvider);
            this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }

        /**
         * Entry point for members injection of a UserListFragment created by the Android side.
         */
        @Override
        public void inject(UserListFragment fragment) {
            injectUserListFragment(fragment);
        }

        /**
         * First the fragment receives the dispatching injector from the outer graph, so its own
         * child fragments can be injected. Then it receives the view model factory through the
         * base fragment injector. The instance is returned as is.
         */
        private UserListFragment injectUserListFragment(UserListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            // A fresh ViewModelFactory is built for this fragment from this subcomponent's map.
            AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
            return instance;
        }
    }

    /**
     * Factory the Android injector uses to make one UserListFragmentSubcomponentImpl per fragment
     * instance.
     */
    private final class UserListFragmentSubcomponentFactory
            implements FollowerModule_BindUserList.UserListFragmentSubcomponent.Factory {
        @Override
        public FollowerModule_BindUserList.UserListFragmentSubcomponent create(UserListFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException here, so a null fragment
            // fails at creation instead of later inside initialize or inject.
            Preconditions.checkNotNull(fragment);
            return new UserListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Graph for one NestedCommentsFragment. It declares the same set of repository and view model
     * providers as the user list graph, each owned by this instance, over the same outer base
     * providers.
     */
    private final class NestedCommentsFragmentSubcomponentImpl
            implements CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent {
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
         * As with the user list graph, every provider field is set in initialize before the
         * instance is returned.
         */
        private NestedCommentsFragmentSubcomponentImpl(NestedCommentsFragment nestedCommentsFragment) {
            initialize(nestedCommentsFragment);
        }
    }
}
