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
import com.dalnebex.modules.chat.ChatModule_BindChatNew;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.chat.StartChatFragment;
import com.dalnebex.modules.chat.StartChatFragment_MembersInjector;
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
import com.dalnebex.modules.notification.NotificationsFragment;
import com.dalnebex.modules.notification.NotificationsModule_BindNotifications;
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
 * Owns the app-wide providers for the database, Moshi, Retrofit and shared preferences. Every
 * fragment subcomponent below reads these four through the enclosing instance instead of keeping
 * its own copies.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Holds its own provider for every repository and view model, separate from those in the chat
   * subcomponent. Providers created here are not shared with other subcomponents.
   */
  private final class NotificationsFragmentSubcomponentImpl
      implements NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent {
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

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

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
     * All wiring happens inside initialize during construction, so the subcomponent is fully set
     * up before it is used.
     */
    private NotificationsFragmentSubcomponentImpl(NotificationsFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Wires the repositories and view models that StartChatFragment receives through its view model
   * factory. It also hands the fragment the app's shared preferences directly.
   */
  private final class StartChatFragmentSubcomponentImpl
      implements ChatModule_BindChatNew.StartChatFragmentSubcomponent {
    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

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
     * Every provider is wired in the constructor. Creating one subcomponent sets up all 19 view
     * model providers, even if the fragment only asks for one.
     */
    private StartChatFragmentSubcomponentImpl(StartChatFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to a provider rather than an instance, so a view model is only
     * created when the factory asks for it. The 19 passed to newMapBuilder matches the 19 put
     * calls below and sizes the map. When a view model is added or removed, change the count and
     * the put calls together.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(
              LoginViewModel.class,
              loginViewModelProvider)
          .put(
              SearchViewModel.class,
              searchViewModelProvider)
          .put(
              CameraViewModel.class,
              cameraViewModelProvider)
          .put(
              ProfileViewModel.class,
              profileViewModelProvider)
          .put(
              FeedViewModel.class,
              feedViewModelProvider)
          .put(
              UploadViewModel.class,
              uploadViewModelProvider)
          .put(
              WalletViewModel.class,
              walletViewModelProvider)
          .put(
              SettingsViewModel.class,
              settingsViewModelProvider)
          .put(
              QRPayViewModel.class,
              qRPayViewModelProvider)
          .put(
              CommentsViewModel.class,
              commentsViewModelProvider)
          .put(
              FollowerViewModel.class,
              followerViewModelProvider)
          .put(
              NotificationsViewModel.class,
              notificationsViewModelProvider)
          .put(
              ChatViewModel.class,
              chatViewModelProvider)
          .put(
              AllGiftViewModel.class,
              allGiftViewModelProvider)
          .put(
              NewGiftViewModel.class,
              newGiftViewModelProvider)
          .put(
              RedeemedGiftViewModel.class,
              redeemedGiftViewModelProvider)
          .put(
              HistoryGiftViewModel.class,
              historyGiftViewModelProvider)
          .put(
              SelectFriendViewModel.class,
              selectFriendViewModelProvider)
          .put(
              CreditCardViewModel.class,
              creditCardViewModelProvider)
          .build();
    }

    /**
     * Wraps the view model map in a new ViewModelFactory on every call. The map itself is rebuilt
     * each time as well.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters. Each provider is passed by value to the factories built after it,
     * so a provider must be assigned before any line that uses it. Moving a line up past its
     * inputs would hand a null provider to that factory. For example, searchViewModelProvider
     * needs both searchRepositoryProvider and profileRepositoryProvider set first.
     */
    private void initialize(StartChatFragment fragment) {
      // The app-level providers are read through the enclosing DaggerApp_Component instance. Those
      // fields must already be set when this subcomponent is constructed, or the repositories are
      // wired with nulls.
      loginRepositoryProvider = LoginRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Takes Moshi directly as well as through its repository.
      loginViewModelProvider = LoginViewModel_Factory.create(
          loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Combines a search repository with the profile repository. This is one of four view models
      // that share profileRepositoryProvider: search, profile, follower and notifications.
      searchViewModelProvider = SearchViewModel_Factory.create(
          searchRepositoryProvider,
          profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on the newsfeed, gift and follower repository providers. All three must be
      // assigned above this line.
      feedViewModelProvider = FeedViewModel_Factory.create(
          newsfeedRepositoryProvider,
          giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider,
          followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera and follower repository providers built above instead of creating new
      // ones.
      uploadViewModelProvider = UploadViewModel_Factory.create(
          cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Shares newsfeedRepositoryProvider with the feed view model rather than building a second
      // provider for it.
      walletViewModelProvider = WalletViewModel_Factory.create(
          walletRepositoryProvider,
          newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Uses four repository providers. The comments repository is assigned just above, and the
      // follower, newsfeed and gift repositories are assigned earlier in this method.
      commentsViewModelProvider = CommentsViewModel_Factory.create(
          commentsRepositoryProvider,
          followerRepositoryProvider,
          newsfeedRepositoryProvider,
          giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(
          followerRepositoryProvider,
          profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Uses profileRepositoryProvider as well as its own notifications repository. Both must be
      // assigned before this line.
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(
          notificationsRepositoryProvider,
          profileRepositoryProvider);
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      // Takes Moshi directly alongside the gift and newsfeed repositories.
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(
          giftRepositoryProvider,
          newsfeedRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Needs qRRepositoryProvider, which is assigned with the QR pay view model above. Keep this
      // line after that one.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(
          giftRepositoryProvider,
          qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // The credit card repository is used only by the credit card view model, so it sits last,
      // just before its single consumer.
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used when the fragment is attached. All member injection is delegated to
     * injectStartChatFragment.
     */
    @Override
    public void inject(StartChatFragment fragment) {
      injectStartChatFragment(fragment);
    }

    /**
     * Fills the fragment's members in a fixed sequence: the Android injector, then the view model
     * factory, then the preferences. The preferences provider is queried here at injection time,
     * not when the subcomponent is built. The fragment is returned so the call can be chained, but
     * inject ignores the result.
     */
    private StartChatFragment injectStartChatFragment(StartChatFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory over the same map of providers. Two fragments
      // injected by this subcomponent therefore share the underlying providers, not the factory
      // object.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      StartChatFragment_MembersInjector.injectPreferences(
          fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return fragment;
    }
  }

  /**
   * Creates one StartChatFragmentSubcomponentImpl per fragment passed in. Subcomponents built this
   * way share nothing except the app-level providers of the enclosing component.
   */
  private final class StartChatFragmentSubcomponentFactory
      implements ChatModule_BindChatNew.StartChatFragmentSubcomponent.Factory {
    @Override
    public ChatModule_BindChatNew.StartChatFragmentSubcomponent create(StartChatFragment fragment) {
      // Fails fast with a NullPointerException on a null fragment, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(fragment);
      return new StartChatFragmentSubcomponentImpl(fragment);
    }
  }
}
