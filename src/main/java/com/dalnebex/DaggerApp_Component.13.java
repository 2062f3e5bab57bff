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
import com.dalnebex.modules.gift.GiftModule_BindGiftMy;
import com.dalnebex.modules.gift.GiftModule_BindGiftNew;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.MyGiftFragment;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftsFragment;
import com.dalnebex.modules.gift.NewGiftsFragment_MembersInjector;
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

import retrofit.RequestInterceptor;

import retrofit2.Retrofit;

/**
 * Root component: it holds the app-wide providers that both fragment subcomponents below read
 * through DaggerApp_Component.this. Each subcomponent builds its own repository and view model
 * providers on top of these.
 */
public final class DaggerApp_Component implements App.Component{
  /**
   * The five outer providers are used by every repository and view model factory in the
   * subcomponents. Whatever these hold when a subcomponent is initialized is what its factories
   * capture.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Read only when a NewGiftsFragment is injected, where get() hands one interceptor to the
   * fragment.
   */
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Only the profile, follower, wallet and setting repositories take the database. The others are
   * built from Retrofit, shared preferences and sometimes Moshi.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Builds one subcomponent per NewGiftsFragment instance, so each fragment gets its own freshly
   * wired provider graph.
   */
  private final class NewGiftsFragmentSubcomponentFactory implements GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent create(NewGiftsFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any providers are built.
      Preconditions.checkNotNull(fragment);
      return new NewGiftsFragmentSubcomponentImpl(fragment);}}
/**
 * Carries its own full copy of the repository and view model providers. Nothing built here is
 * shared with the NewGiftsFragment subcomponent.
 */
private final class MyGiftFragmentSubcomponentImpl implements GiftModule_BindGiftMy.MyGiftFragmentSubcomponent {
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

    private MyGiftFragmentSubcomponentImpl(MyGiftFragment fragment) {


      initialize(fragment);

    }

  }

  /**
   * Subcomponent for one NewGiftsFragment. No provider here is wrapped for caching, so each get()
   * on any of them builds a new object through its factory.
   */
  private final class NewGiftsFragmentSubcomponentImpl implements GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent {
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

    private NewGiftsFragmentSubcomponentImpl(NewGiftsFragment fragment) {


      // Runs before any inject call can reach getViewModelFactory. Until it returns, every
      // provider field is null.
      initialize(fragment);

    }

  /**
   * Keys are the view model classes the factory is asked for. A class left out of this map has no
   * provider here, even if its field is set.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Presized for exactly the 19 entries that follow. Adding or removing a view model means
      // changing both the entry and this count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, loginViewModelProvider).put(SearchViewModel.class, searchViewModelProvider).put(CameraViewModel.class, cameraViewModelProvider).put(ProfileViewModel.class, profileViewModelProvider).put(FeedViewModel.class, feedViewModelProvider).put(UploadViewModel.class, uploadViewModelProvider).put(WalletViewModel.class, walletViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).put(QRPayViewModel.class, qRPayViewModelProvider).put(CommentsViewModel.class, commentsViewModelProvider).put(FollowerViewModel.class, followerViewModelProvider).put(NotificationsViewModel.class, notificationsViewModelProvider).put(ChatViewModel.class, chatViewModelProvider).put(AllGiftViewModel.class, allGiftViewModelProvider).put(NewGiftViewModel.class, newGiftViewModelProvider).put(RedeemedGiftViewModel.class, redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, historyGiftViewModelProvider).put(SelectFriendViewModel.class, selectFriendViewModelProvider).put(CreditCardViewModel.class, creditCardViewModelProvider).build();
    }

  /**
   * A new map and a new ViewModelFactory are made on every call. Two injections do not share a
   * factory, though they do share the underlying providers.
   */
  private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

  /**
   * Assignment order matters. Each create call receives the current value of the provider fields
   * passed to it, so a repository provider must be assigned before any view model that takes it.
   * Otherwise the view model factory holds null and fails on its first get().
   */
  private void initialize(NewGiftsFragment fragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Assigned before searchViewModelProvider because the search view model takes it. It is also
      // reused later by the profile, follower and notifications view models.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // The newsfeed, gift and follower repositories must all exist before the feed view model on
      // the next lines. The wallet, comments and gift view models reuse the newsfeed one as well.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Passed to six view model factories below: feed, upload, comments, follower, chat and
      // select friend. Moving it later would hand them null.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      // Created ahead of the gift view models because NewGiftViewModel also takes this QR
      // repository, not only QRPayViewModel.
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on four repository providers assigned above: comments, follower, newsfeed and
      // gift. All of them must keep their earlier position.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);

    }



  /**
   * Injection order runs from the most general type to the most specific. First the DaggerFragment
   * injector, then the base fragment's view model factory, then this fragment's own fields.
   */
  private NewGiftsFragment injectNewGiftsFragment(NewGiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection gets a newly built factory, because getViewModelFactory builds a new one
      // every time it is called.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // get() is called once here, at injection time. The fragment keeps this preferences object
      // and does not go back to the provider.
      NewGiftsFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      // Resolved once per injection, like the preferences above. A later change in the provider is
      // not seen by an already injected fragment.
      NewGiftsFragment_MembersInjector.injectUserAgentInterceptor(instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(NewGiftsFragment fragment) {
      injectNewGiftsFragment(fragment);
    }

  }

  }
