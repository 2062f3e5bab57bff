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
import com.dalnebex.modules.chat.ChatModule_BindGroupChannelListFragment;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.chat.GroupChannelListFragment;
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
import com.dalnebex.modules.gift.BuyGiftFragment;
import com.dalnebex.modules.gift.GiftModule_BindGiftBuy;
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
 * Root component implementing App.Component. It holds the four app-wide providers that every
 * fragment subcomponent reads when it initializes.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * Read by ProfileRepository, FollowerRepository, WalletRepository and SettingRepository
   * factories in the subcomponents.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Read directly by several view model factories (login, feed, comments, all-gift) as well as by
   * some repository factories.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * Passed to every repository factory in the subcomponents.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Passed to every repository factory, and also directly to the feed and comments view model
   * factories.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Non-static inner class, so each subcomponent it creates can reach the enclosing component's
   * providers through DaggerApp_Component.this.
   */
  private final class BuyGiftFragmentSubcomponentFactory
      implements GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory {
    /**
     * Preconditions.checkNotNull throws NullPointerException on a null fragment, so a subcomponent
     * is never built without one.
     */
    @Override
    public GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent create(BuyGiftFragment buyGiftFragment) {
      Preconditions.checkNotNull(buyGiftFragment);
      return new BuyGiftFragmentSubcomponentImpl(buyGiftFragment);
    }
  }

  /**
   * Per-fragment graph for BuyGiftFragment. Each instance builds its own set of 13 repository
   * providers and 19 view model providers on top of the four app-wide providers from the enclosing
   * component.
   */
  private final class BuyGiftFragmentSubcomponentImpl
      implements GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent {
    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    /**
     * The outer component's database, Moshi, Retrofit and shared-preferences provider fields are
     * read once, inside initialize. They must already be set when this constructor runs, or the
     * factories below capture null.
     */
    private BuyGiftFragmentSubcomponentImpl(BuyGiftFragment buyGiftFragment) {

      initialize(buyGiftFragment);
    }

    /**
     * A new ViewModelFactory and a new map are built on every call. The Provider objects inside
     * them are the fields of this subcomponent, so they are shared across calls.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each factory keeps the provider objects it is handed, so every field
     * must be assigned before a later factory reads it. A field read too early would be passed on
     * as null; for example, profileRepositoryProvider has to be set before searchViewModelProvider
     * is built from it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BuyGiftFragment buyGiftFragment) {
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      // Login is the only view model here that receives Moshi next to its repository;
      // LoginRepository also takes Moshi on its own.
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Takes all four outer providers. It has to be set before the search, profile, follower and
      // notifications view models, all of which read it.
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

      // Used by the feed, wallet, comments and all-gift view models. All of them are created after
      // this line.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      // Must come before feedViewModelProvider, which is the first consumer. It is also used later
      // by the comments and all gift view models.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Shared by the feed, upload, comments, follower, chat and select-friend view models, so it
      // must be assigned before the first of them (feedViewModelProvider).
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Takes three repositories plus Moshi and shared preferences directly. Its argument order
      // follows the FeedViewModel_Factory.create signature, not the order of the fields above.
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

      this.walletViewModelProvider =
          WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);

      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      // Also feeds newGiftViewModelProvider further down, not only the QR pay view model.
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

      // Six arguments, in the order required by CommentsViewModel_Factory.create. Swapping two
      // providers of different types would not compile, but the order still has to match that
      // signature.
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
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider, profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider,
              newsfeedRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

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
     * This entry point only delegates; all member injection happens in injectBuyGiftFragment.
     */
    @Override
    public void inject(BuyGiftFragment buyGiftFragment) {
      injectBuyGiftFragment(buyGiftFragment);
    }

    /**
     * Sets two members on the fragment that was passed in: the Android injector taken from the
     * enclosing component, and the view model factory built from this subcomponent's providers.
     * The same instance is returned.
     */
    private BuyGiftFragment injectBuyGiftFragment(BuyGiftFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Keys are the concrete view model classes. A view model class not put here has no entry in
     * the returned map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // 19 is the expected size and matches the number of put calls below. Adding or removing a
      // view model means changing both the count and the entries.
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
  }

  /**
   * Declares the same provider fields as BuyGiftFragmentSubcomponentImpl, one per repository and
   * view model.
   */
  private final class GroupChannelListFragmentSubcomponentImpl
      implements ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent {
    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private GroupChannelListFragmentSubcomponentImpl(GroupChannelListFragment groupChannelListFragment) {

      initialize(groupChannelListFragment);
    }
  }
}
