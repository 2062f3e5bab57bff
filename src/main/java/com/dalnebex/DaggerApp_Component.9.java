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
import com.dalnebex.modules.gift.GiftModule_BindSelectFriend;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.SelectFriendListFragment;
import com.dalnebex.modules.gift.SelectFriendListFragment_MembersInjector;
import com.dalnebex.modules.gift.SelectFriendViewModel;
import com.dalnebex.modules.gift.SelectFriendViewModel_Factory;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.GiftProfileFragment;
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
 * Root of the object graph. The five providers below are shared by every fragment subcomponent,
 * which read them through the outer instance when they initialize, so they must be assigned before
 * any subcomponent is created.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Every repository built below takes this provider. None of them receives a Retrofit instance
   * directly, so the instance is fetched only when a repository is actually built.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Dependency graph for one SelectFriendListFragment. It is an inner class so that it can reach
   * the outer providers. Each instance builds its own repository and view-model providers rather
   * than sharing them with other subcomponents.
   */
  private final class SelectFriendListFragmentSubcomponentImpl
      implements GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent {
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
     * The whole provider chain is wired here, once per subcomponent, before inject can be called.
     */
    private SelectFriendListFragmentSubcomponentImpl(SelectFriendListFragment fragment) {

      initialize(fragment);
    }

    /**
     * Keys are the view-model classes and values are their providers. ViewModelFactory receives
     * exactly these 19 entries. A view model added to the graph must get a put here, or it never
     * reaches the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The capacity of 19 matches the number of put calls below. Adding or removing an entry
      // should keep the two in step.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * This builds a new map and a new factory on every call. It is called once per injection, so
     * each injected fragment gets its own factory over the same providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the provider fields as they stand at that
     * moment. A repository provider must therefore be assigned before any view-model provider that
     * takes it, or that view model would capture null. For example, searchViewModelProvider needs
     * both searchRepositoryProvider and profileRepositoryProvider, so it comes after both.
     */
    private void initialize(final SelectFriendListFragment fragment) {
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

      // ProfileRepository is used by the search, profile, follower and notifications view models.
      // All of them get this same provider object.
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

      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // FollowerRepository feeds seven view models: feed, upload, comments, follower, chat,
      // select-friend and, as above, through the same provider object. It has to be built before
      // feedViewModelProvider, which is the first of them.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // The feed view model takes two repositories that exist only after the steps above, namely
      // newsfeed and gift. It also takes two shared outer providers, namely Moshi and shared
      // preferences.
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

      // This has the widest dependency list in the graph: four repositories plus Moshi and
      // preferences. Every one of them must already be assigned at this point.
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

      // QRRepository is reused here from the QR-pay step, so that step must stay ahead of this
      // one.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider =
          RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider =
          HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used once the subcomponent exists. It only fills the fragment's fields; the
     * subcomponent keeps no reference to the fragment.
     */
    @Override
    public void inject(SelectFriendListFragment fragment) {
      injectSelectFriendListFragment(fragment);
    }

    /**
     * Fields are filled base class first: the Android injector, then the view-model factory from
     * the shared base fragment, then this fragment's own members.
     */
    private SelectFriendListFragment injectSelectFriendListFragment(
        SelectFriendListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // The factory is built fresh for this instance. See getViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // These two use get(), so the fragment receives the instances resolved at injection time,
      // not providers. Later changes to what the outer providers return do not reach a fragment
      // that is already injected.
      SelectFriendListFragment_MembersInjector.injectPreferences(
          instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      SelectFriendListFragment_MembersInjector.injectUserAgentInterceptor(
          instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per fragment instance.
   */
  private final class SelectFriendListFragmentSubcomponentFactory
      implements GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent create(
        SelectFriendListFragment fragment) {
      // A null fragment is rejected with a NullPointerException here, before any provider wiring
      // starts.
      Preconditions.checkNotNull(fragment);
      return new SelectFriendListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph for GiftProfileFragment. It declares the same repository and view-model
   * provider set as the select-friend subcomponent.
   */
  private final class GiftProfileFragmentSubcomponentImpl
      implements GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent {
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

    private GiftProfileFragmentSubcomponentImpl(GiftProfileFragment fragment) {

      initialize(fragment);
    }
  }
}
