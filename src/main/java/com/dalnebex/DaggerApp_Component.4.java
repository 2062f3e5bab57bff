package com.dalnebex;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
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
import com.dalnebex.modules.gift.GiftModule_BindMerchantLocatorFragment;
import com.dalnebex.modules.gift.GiftModule_BindMerchantsListFragment;
import com.dalnebex.modules.gift.GiftModule_BindMerchantsMapFragment;
import com.dalnebex.modules.gift.GiftModule_BindStoreLocatorFragment;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.MerchantLocatorFragment;
import com.dalnebex.modules.gift.MerchantLocatorFragment_MembersInjector;
import com.dalnebex.modules.gift.MerchantsListFragment;
import com.dalnebex.modules.gift.MerchantsListFragment_MembersInjector;
import com.dalnebex.modules.gift.MerchantsMapFragment;
import com.dalnebex.modules.gift.MerchantsMapFragment_MembersInjector;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.SelectFriendViewModel;
import com.dalnebex.modules.gift.SelectFriendViewModel_Factory;
import com.dalnebex.modules.gift.StoreLocatorFragment;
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
 * The four app-wide providers below are read by every inner subcomponent through the enclosing
 * instance. They must already be assigned when a subcomponent is created or injects, otherwise
 * null reaches each repository factory or get() call.
 */
public final class DaggerApp_Component implements App.Component {
    private Provider<AppDatabase> provideDatabaseProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private final class MerchantsMapFragmentSubcomponentImpl
            implements GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent {
        /**
         * The fragment argument is not kept. The instance that gets fields is the one later passed
         * to inject, not the one given here.
         */
        private MerchantsMapFragmentSubcomponentImpl(MerchantsMapFragment fragment) {}

        @Override
        public void inject(MerchantsMapFragment fragment) {
            injectMerchantsMapFragment(fragment);
        }

        private MerchantsMapFragment injectMerchantsMapFragment(MerchantsMapFragment fragment) {
            // The base-class injector is set before the subclass's own fields, matching the
            // superclass-first order of member injection.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                    DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            // get() runs on every inject call, so each injection asks the shared provider again
            // rather than reusing an earlier value.
            MerchantsMapFragment_MembersInjector.injectMoshi(fragment,
                    DaggerApp_Component.this.provideMoshiProvider.get());
            return fragment;
        }
    }

    private final class MerchantsMapFragmentSubcomponentFactory
            implements GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory {
        @Override
        public GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent create(MerchantsMapFragment fragment) {
            // A null fragment fails here, at creation, rather than later when inject dereferences
            // it.
            Preconditions.checkNotNull(fragment);
            return new MerchantsMapFragmentSubcomponentImpl(fragment);
        }
    }

    private final class MerchantsListFragmentSubcomponentImpl
            implements GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent {
        private MerchantsListFragmentSubcomponentImpl(MerchantsListFragment fragment) {}

        @Override
        public void inject(MerchantsListFragment fragment) {
            injectMerchantsListFragment(fragment);
        }

        private MerchantsListFragment injectMerchantsListFragment(MerchantsListFragment fragment) {
            // The base-class injector is set first, then this fragment's Moshi field.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                    DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            MerchantsListFragment_MembersInjector.injectMoshi(fragment,
                    DaggerApp_Component.this.provideMoshiProvider.get());
            return fragment;
        }
    }

    private final class MerchantsListFragmentSubcomponentFactory
            implements GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory {
        @Override
        public GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent create(MerchantsListFragment fragment) {
            // A null fragment fails here, before a subcomponent exists for it.
            Preconditions.checkNotNull(fragment);
            return new MerchantsListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class MerchantLocatorFragmentSubcomponentImpl
            implements GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent {
        private MerchantLocatorFragmentSubcomponentImpl(MerchantLocatorFragment fragment) {}

        @Override
        public void inject(MerchantLocatorFragment fragment) {
            injectMerchantLocatorFragment(fragment);
        }

        private MerchantLocatorFragment injectMerchantLocatorFragment(MerchantLocatorFragment fragment) {
            // The base-class injector is set first. Preferences, Retrofit and Moshi then each come
            // from the enclosing component's shared providers.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                    DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
            MerchantLocatorFragment_MembersInjector.injectPreferences(fragment,
                    DaggerApp_Component.this.provideSharedPrefsProvider.get());
            MerchantLocatorFragment_MembersInjector.injectRetrofit(fragment,
                    DaggerApp_Component.this.provideRetrofitProvider.get());
            MerchantLocatorFragment_MembersInjector.injectMoshi(fragment,
                    DaggerApp_Component.this.provideMoshiProvider.get());
            return fragment;
        }
    }

    private final class MerchantLocatorFragmentSubcomponentFactory
            implements GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory {
        @Override
        public GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent create(MerchantLocatorFragment fragment) {
            // A null fragment fails here, before a subcomponent exists for it.
            Preconditions.checkNotNull(fragment);
            return new MerchantLocatorFragmentSubcomponentImpl(fragment);
        }
    }

    private final class StoreLocatorFragmentSubcomponentImpl
            implements GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent {
        /**
         * Of these 32 providers, the 19 ViewModel ones go into the class-to-provider map. The 13
         * repository ones are only inputs to those ViewModel factories.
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
         * All providers are wired eagerly here, once per subcomponent. This is why initialize runs
         * before any method that reads the fields, such as the map builder, can see them.
         */
        private StoreLocatorFragmentSubcomponentImpl(StoreLocatorFragment fragment) {
            initialize(fragment);
        }

        // Maps each ViewModel class to the provider that builds it.
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The 19 is the expected entry count and matches the puts below, so adding or removing
            // a ViewModel should change it too. The raw (Provider) casts are needed because a
            // Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. The map
            // is keyed by class, so each ViewModel class can appear only once.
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
                    .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
        }

        private ViewModelFactory getViewModelFactory() {
            // Every call builds a fresh map and a fresh factory, but they wrap the same provider
            // fields. A ViewModel class missing from the map cannot be produced through this
            // factory.
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Each field must be assigned before any later line passes it to a factory, because
         * create() receives the field's value at that moment. For example,
         * profileRepositoryProvider is set before searchViewModelProvider,
         * followerViewModelProvider and notificationsViewModelProvider use it. Moving a ViewModel
         * line above its repository would hand that factory null.
         */
        private void initialize(StoreLocatorFragment fragment) {
            // Repository providers are built once per subcomponent and shared among ViewModel
            // factories. giftRepositoryProvider and followerRepositoryProvider each feed six of
            // them, so changing a repository's constructor affects every ViewModel listed after
            // it.
            loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider);
            searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
            // Search needs both the search and profile repositories, so both must be assigned
            // above this line.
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
            // Feed takes three repositories plus Moshi and preferences, so newsfeed, gift and
            // follower repositories must all exist first.
            feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
                    followerRepositoryProvider);
            walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideDatabaseProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            // Wallet depends on the newsfeed repository too, which is assigned earlier for the
            // feed.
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
            // Comments uses four repositories plus Moshi and preferences. All four are assigned
            // above, and reordering any of them past this line breaks it.
            commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,
                    followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider,
                    DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
            followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider,
                    profileRepositoryProvider);
            notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,
                    profileRepositoryProvider);
            chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
            allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,
                    newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
            // New gifts need the QR repository, assigned above for QR pay.
            newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
            redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
            historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
            selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
            // The credit card repository is used only by its own ViewModel, so it can stay last.
            creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
                    DaggerApp_Component.this.provideSharedPrefsProvider);
            creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
        }
    }
}
