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
import com.dalnebex.modules.login.LoginModule_BindSmsLoginVerification;
import com.dalnebex.modules.login.LoginModule_BindSmsVerification;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.login.SmsVerificationAfterLoginFragment;
import com.dalnebex.modules.login.SmsVerificationFragment;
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

public final class DaggerApp_Component implements App.Component {
    /**
     * Shared by every subcomponent through DaggerApp_Component.this. They must be assigned before
     * any subcomponent is built, because initialize hands these references to the factories at
     * that moment. A provider that is still null then would stay null inside that factory.
     */
    private Provider<SharedPreferences> provideSharedPrefsProvider;
    private Provider<AppDatabase> provideDatabaseProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<Moshi> provideMoshiProvider;

    /**
     * Injector for one SmsVerificationAfterLoginFragment. Each instance holds its own set of
     * repository and view-model providers, so two fragments injected through two subcomponents
     * never share these provider objects. The outer providers are shared.
     */
    private final class SmsVerificationAfterLoginFragmentSubcomponentImpl implements LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent {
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
         * All provider wiring happens in the constructor. The subcomponent is ready to inject as
         * soon as it exists.
         */
        private SmsVerificationAfterLoginFragmentSubcomponentImpl(
            SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
            initialize(smsVerificationAfterLoginFragmentParam);

        }

        /**
         * A new map is built on every call. Each call is one injection, so the cost is paid per
         * fragment and not per view-model lookup.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          // There are 19 entries, one per view-model provider field, and the 19 must match the
          // number of puts. To add a view model, add its field, its line in initialize and a put
          // here, then raise the count. The raw Provider casts are needed because
          // Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. The key
          // must be the exact class the fragment asks ViewModelFactory for.
          return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
        }

        /**
         * A fresh factory is made per injection. It still draws on this subcomponent's providers,
         * so repositories are wired the same way for every view model it serves.
         */
        private ViewModelFactory getViewModelFactory() {
          return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The unchecked warnings come from handing raw-typed providers around in this
         * subcomponent. The warnings are silenced, but the types are still not checked at compile
         * time.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
          // Order matters. Each create call captures the provider objects passed to it at that
          // moment. Every repository provider must therefore be assigned before any view-model
          // provider that takes it. For example, searchViewModelProvider needs the assignments for
          // search and profile repositories above it.
          this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
          // Nothing here wraps these factories in a caching provider. Whatever get() returns is
          // not held by this subcomponent.
          this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
          this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
          // This view model gets two repository providers. profileRepositoryProvider is assigned
          // one line earlier and is reused later by profile, follower and notifications view
          // models.
          this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
          this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
          this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
          this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
          this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          // This factory takes five inputs. newsfeed, gift and follower repositories must all be
          // assigned above this line, plus the outer Moshi and preferences providers.
          this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          // cameraRepositoryProvider and followerRepositoryProvider are the same provider objects
          // given to CameraViewModel and FeedViewModel. They are not new ones.
          this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
          this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
          this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
          this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
          this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
          this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          // This has the widest dependency list in the subcomponent. Four repositories are taken
          // from earlier lines, so it has to stay below all of them.
          this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
          this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
          this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
          // The gift repository provider is reused by the new, redeemed and history gift view
          // models on the next lines.
          this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
          this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
          this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
          this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
          this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
          // Credit-card wiring depends on nothing built earlier in this method, so these two lines
          // could move. They must stay together, with the repository line first.
          this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
          this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }

        /**
         * This is the single entry point the framework calls for this fragment. All work is
         * delegated so the injected instance can be returned.
         */
        @Override
        public void inject(SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
          injectSmsVerificationAfterLoginFragment(smsVerificationAfterLoginFragmentParam);
        }

        private SmsVerificationAfterLoginFragment injectSmsVerificationAfterLoginFragment(SmsVerificationAfterLoginFragment instance) {
          // The fragment gets the app-wide dispatching injector first, so its own children can be
          // injected from it. After that it gets its view-model factory.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());

          // This sets the base-fragment field that view-model lookups go through. If this line is
          // skipped, the fragment has no factory and cannot resolve any view model in the map.
          AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
          // The same instance passed in is returned, with its members now filled.
          return instance;
        }
    }

    /**
     * Makes one subcomponent per fragment instance. Nothing here reuses an earlier subcomponent
     * for a second fragment.
     */
    private final class SmsVerificationAfterLoginFragmentSubcomponentFactory implements LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.Factory {
        @Override
        public LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent create(
            SmsVerificationAfterLoginFragment arg0) {
          // A null fragment fails here with NullPointerException, before any provider wiring is
          // done.
          Preconditions.checkNotNull(arg0);
          return new SmsVerificationAfterLoginFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Same wiring for SmsVerificationFragment. Its fields repeat the other subcomponent one for
     * one, so a view model added to one map needs the same field, wiring and put here.
     */
    private final class SmsVerificationFragmentSubcomponentImpl implements LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent {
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
         * Wiring is done at construction, as in the after-login subcomponent.
         */
        private SmsVerificationFragmentSubcomponentImpl(
            SmsVerificationFragment smsVerificationFragmentParam) {
            initialize(smsVerificationFragmentParam);

        }

    }
}
