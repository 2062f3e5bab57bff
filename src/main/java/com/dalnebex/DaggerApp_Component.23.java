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
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.comments.CommentsModule_BindComments;
import com.dalnebex.modules.comments.CommentsModule_BindNestedComments;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.comments.NestedCommentsFragment;
import com.dalnebex.modules.comments.NestedCommentsFragment_MembersInjector;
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
 * Holds the four app-wide providers: database, Moshi, Retrofit and SharedPreferences. The inner
 * subcomponents reach them through DaggerApp_Component.this, so every subcomponent sees the same
 * provider objects.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Declares the same provider fields as NestedCommentsFragmentSubcomponentImpl, one per
   * repository and view model. Its constructor is private, so it can only be created inside this
   * class.
   */
  private final class CommentsFragmentSubcomponentImpl implements CommentsModule_BindComments.CommentsFragmentSubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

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

    private CommentsFragmentSubcomponentImpl(CommentsFragment fragment) {

      initialize(fragment);

    }

  }

  private final class NestedCommentsFragmentSubcomponentFactory implements CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory {
    @Override
    public CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent create(NestedCommentsFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is created.
      Preconditions.checkNotNull(fragment);
      return new NestedCommentsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * A new instance is made for each NestedCommentsFragment passed to the factory. It builds its
   * own set of repository and view model providers, so these provider objects are not shared with
   * other fragments' subcomponents. Only the four app-wide providers of the outer class are
   * shared.
   */
  private final class NestedCommentsFragmentSubcomponentImpl implements CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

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
     * The constructor is private, and the only shown caller is the factory's create. All provider
     * fields are filled before the instance is returned.
     */
    private NestedCommentsFragmentSubcomponentImpl(NestedCommentsFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The map holds exactly 19 entries, matching the capacity passed to the builder. Adding a
      // view model means adding a put here and raising the count. Each view model's class is its
      // key, mapped to the provider that builds it. The raw Provider cast is needed because Java
      // generics are invariant, so a Provider<LoginViewModel> is not a Provider<ViewModel>.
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
          .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider)
          .build();
    }

    /**
     * Every call builds a new map and a new ViewModelFactory. Each injected fragment gets its own
     * factory instance, but the providers inside it are the ones held by this subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields
     * passed to it, not a later one. A provider must therefore be assigned before any line that
     * passes it on. For example, profileRepositoryProvider is set before searchViewModelProvider,
     * followerViewModelProvider and notificationsViewModelProvider use it. If a view model line
     * moved above its repository line, that factory would receive null.
     */
    private void initialize(NestedCommentsFragment fragment) {
      // Repositories are built from the outer component's Retrofit, SharedPreferences, Moshi and
      // database providers. View models are built from the repository providers of this
      // subcomponent.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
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
      // The feed view model takes three repository providers plus the shared Moshi and
      // SharedPreferences providers. The same follower, gift and newsfeed provider objects are
      // also passed to other view models below.
      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The upload view model reuses the camera and follower repository providers created for
      // other view models. It does not get providers of its own.
      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The wallet view model reads from both the wallet and the newsfeed repository providers.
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
      // The comments view model depends on four repositories and two app-wide providers. All four
      // repository providers must already be assigned above this line.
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
      // The new-gift view model also depends on the QR repository. qRRepositoryProvider must stay
      // assigned above this line.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(NestedCommentsFragment fragment) {
      // The returned fragment is ignored. Injection works by setting fields on the same object
      // that was passed in.
      injectNestedCommentsFragment(fragment);
    }

    /**
     * Fields are set in this order: the Android injector, the view model factory, then the
     * preferences. All three are in place once inject returns.
     */
    private NestedCommentsFragment injectNestedCommentsFragment(NestedCommentsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      // get() is called now, at injection time. The fragment keeps the SharedPreferences value
      // resolved at this moment, not the provider.
      NestedCommentsFragment_MembersInjector.injectPreferences(fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      // Returns the same object that was passed in, not a copy.
      return fragment;
    }

  }
}
