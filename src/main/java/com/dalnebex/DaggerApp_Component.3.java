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
import com.dalnebex.modules.ar.ArModule_BindArScreen;
import com.dalnebex.modules.ar.ArScreen;
import com.dalnebex.modules.ar.ArScreen_MembersInjector;
import com.dalnebex.modules.camera.CameraViewModel;
import com.dalnebex.modules.camera.CameraViewModel_Factory;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.creditcard.AddCreditCardFragment;
import com.dalnebex.modules.creditcard.AddCreditCardFragment_MembersInjector;
import com.dalnebex.modules.creditcard.CreditCardModule_BindAddCreditCardFragment;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel;
import com.dalnebex.modules.dashboard.FeedViewModel_Factory;
import com.dalnebex.modules.follower_likes.FollowerViewModel;
import com.dalnebex.modules.follower_likes.FollowerViewModel_Factory;
import com.dalnebex.modules.gift.AllGiftViewModel;
import com.dalnebex.modules.gift.AllGiftViewModel_Factory;
import com.dalnebex.modules.gift.GiftModule_BindMerchantsMapFragment;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.MerchantsMapFragment;
import com.dalnebex.modules.gift.MerchantsMapFragment_MembersInjector;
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
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

import retrofit2.Retrofit;

/**
 * The raw Provider casts in the view model map are what make the unchecked and rawtypes
 * suppressions necessary.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_Component implements App.Component {
  // The inner subcomponent classes read these providers through the outer instance, so every
  // subcomponent shares the same provider objects.
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  // RequestInterceptor comes from the retrofit package, while Retrofit comes from retrofit2; they
  // are separate types, and this one is passed only to ArScreen.
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Only the dispatching injector is set on the application; other bindings reach screens and
  // fragments through their subcomponents.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  private final class ArScreenSubcomponentImpl implements ArModule_BindArScreen.ArScreenSubcomponent {
    /**
     * The screen argument is not stored; the subcomponent keeps no per-screen state, and inject
     * receives the screen again.
     */
    private ArScreenSubcomponentImpl(ArScreen screen) {
    }

    @Override
    public void inject(ArScreen screen) {
      injectArScreen(screen);
    }

    private ArScreen injectArScreen(ArScreen instance) {
      // The base activity injector runs before the screen's own fields are set. The repository,
      // Moshi, preferences and interceptor are each fetched once per injection.
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ArScreen_MembersInjector.injectRepo(instance, getGiftRepository());
      ArScreen_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
      ArScreen_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      ArScreen_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
      return instance;
    }

    /**
     * Each call constructs a new GiftRepository from the shared Retrofit and preferences
     * providers. It does not use the GiftRepository_Factory path used by AddCreditCardFragment, so
     * the two screens never receive the same instance from this code.
     */
    private GiftRepository getGiftRepository() {
      return new GiftRepository(provideRetrofitProvider.get(), provideSharedPrefsProvider.get());
    }
  }

  private final class MerchantsMapFragmentSubcomponentImpl implements GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent {
    /**
     * The fragment argument is not stored; inject receives the fragment again.
     */
    private MerchantsMapFragmentSubcomponentImpl(MerchantsMapFragment fragment) {
    }

    @Override
    public void inject(MerchantsMapFragment fragment) {
      injectMerchantsMapFragment(fragment);
    }

    private MerchantsMapFragment injectMerchantsMapFragment(MerchantsMapFragment instance) {
      // The base fragment injector runs before Moshi is set; this fragment gets no view model
      // factory from this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MerchantsMapFragment_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
      return instance;
    }
  }

  // Builds a fresh ArScreen subcomponent on each create call; nothing is cached between screens.
  private final class ArScreenSubcomponentFactory implements ArModule_BindArScreen.ArScreenSubcomponent.Factory {
    @Override
    public ArModule_BindArScreen.ArScreenSubcomponent create(ArScreen screen) {
      // A null screen throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(screen);
      return new ArScreenSubcomponentImpl(screen);
    }
  }

  // Builds a fresh AddCreditCardFragment subcomponent, with its own provider set, on each create
  // call.
  private final class AddCreditCardFragmentSubcomponentFactory implements CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory {
    @Override
    public CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent create(AddCreditCardFragment fragment) {
      // A null fragment throws NullPointerException here, before initialize builds the provider
      // set.
      Preconditions.checkNotNull(fragment);
      return new AddCreditCardFragmentSubcomponentImpl(fragment);
    }
  }

  // Holds one provider per repository and view model. Several view models share a repository
  // provider, for example giftRepositoryProvider, which feeds the feed, comments and all gift
  // screens.
  private final class AddCreditCardFragmentSubcomponentImpl implements CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent {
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
     * initialize runs once per subcomponent, so each AddCreditCardFragment subcomponent gets its
     * own set of repository and view model providers.
     */
    private AddCreditCardFragmentSubcomponentImpl(AddCreditCardFragment fragment) {
      initialize(fragment);

    }

    @Override
    public void inject(AddCreditCardFragment fragment) {
      injectAddCreditCardFragment(fragment);
    }

    /**
     * Order matters here: each field must be assigned before a later factory receives it, since
     * Java passes the field's current value. For example, loginRepositoryProvider must be set
     * before LoginViewModel_Factory.create, or that factory would hold null. Repository providers
     * are built once here and handed to every view model that needs them. Nothing here wraps them
     * in a caching provider, so each get() builds through the factory again.
     */
    private void initialize(AddCreditCardFragment fragment) {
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
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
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
     * The base injector runs first, then the view model factory from the base fragment, then the
     * fragment's own preferences field.
     */
    private AddCreditCardFragment injectAddCreditCardFragment(AddCreditCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // A new ViewModelFactory and a new map are made on every injection; this fragment does not
      // share them with other fragments.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      AddCreditCardFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }

    /**
     * The keys are the view model classes, and each value is the provider that builds that class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed to newMapBuilder sizes the map and equals the number of put calls below, so
      // raise it when a ViewModel is added. Each typed provider is cast to a raw Provider so it
      // fits Provider<ViewModel>; because of that cast, a key paired with the wrong provider still
      // compiles, so each class key must name the type its provider builds.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
