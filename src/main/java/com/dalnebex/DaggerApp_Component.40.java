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
import com.dalnebex.modules.dashboard.PostsFragment;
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
import com.dalnebex.modules.home.HomeModule_BindPosts;
import com.dalnebex.modules.home.HomeModule_BindQrPay;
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
import com.dalnebex.modules.wallet.QRPayFragment;
import com.dalnebex.modules.wallet.QRPayFragment_MembersInjector;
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
 * Implements App.Component. The five providers held here are the app-wide inputs that every
 * fragment subcomponent below wires into its repositories.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * This interceptor type comes from the retrofit package, while the Retrofit provider below comes
   * from retrofit2. Both libraries are on the classpath.
   */
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * Creates a QRPayFragment subcomponent for one fragment instance.
   */
  private final class QRPayFragmentSubcomponentFactory
      implements HomeModule_BindQrPay.QRPayFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindQrPay.QRPayFragmentSubcomponent create(QRPayFragment instance) {
      // A null fragment is rejected here with an exception, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(instance);
      return new QRPayFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment graph for QRPayFragment. It builds its own repository and view-model providers on
   * top of the app-wide Retrofit, database, preferences and Moshi providers of the enclosing
   * component. Those providers are reached through DaggerApp_Component.this, so an instance exists
   * only inside a component.
   */
  private final class QRPayFragmentSubcomponentImpl
      implements HomeModule_BindQrPay.QRPayFragmentSubcomponent {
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
     * The constructor does all provider wiring up front through initialize. Nothing is built
     * lazily after construction.
     */
    private QRPayFragmentSubcomponentImpl(QRPayFragment instance) {

      initialize(instance);
    }

    /**
     * Assignment order matters because each create call reads the provider fields at the moment it
     * runs. Every repository provider is set before any view-model provider that takes it. Moving
     * a view-model line above its repository would hand that factory a null provider, and the
     * failure would only surface later, on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final QRPayFragment instance) {
      // LoginRepository takes Retrofit, preferences and Moshi. Its view model also takes Moshi
      // directly from the outer component, not through the repository.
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
      // ProfileRepository is one of the repositories that also receives the database provider.
      // Search, follower and notifications view models all take this same provider object.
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
      // The same cameraRepositoryProvider object is passed to CameraViewModel here and to
      // UploadViewModel below.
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
      // followerRepositoryProvider is the most widely shared input. Feed, upload, comments,
      // follower, chat and select-friend view models all take this one provider object.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // FeedViewModel takes five inputs. Three are providers built in this subcomponent, and Moshi
      // and preferences come from the outer component. The argument order follows the factory's
      // create signature.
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
      // CommentsViewModel takes six inputs, and four of them are repositories built above. All
      // four must therefore be assigned before this line.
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
      // Gift-related view models all share giftRepositoryProvider. AllGift additionally takes the
      // newsfeed repository and Moshi, and NewGift takes the QR repository.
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

    @Override
    public void inject(QRPayFragment fragment) {
      injectQRPayFragment(fragment);
    }

    /**
     * Fills the fragment's fields in a fixed sequence: the Android injector, then the view-model
     * factory, then preferences and the user-agent interceptor. Preferences and the interceptor
     * are taken with get() from the outer component at injection time, not when the subcomponent
     * is created. The same fragment object is returned.
     */
    private QRPayFragment injectQRPayFragment(QRPayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // One SharedPreferences provider serves both this field and every repository that takes
      // preferences in initialize.
      QRPayFragment_MembersInjector.injectPreferences(
          instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      QRPayFragment_MembersInjector.injectUserAgentInterceptor(
          instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph for PostsFragment. It holds the same set of provider fields as the QRPay
   * subcomponent and exposes them through a ViewModelFactory.
   */
  private final class PostsFragmentSubcomponentImpl
      implements HomeModule_BindPosts.PostsFragmentSubcomponent {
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
     * initialize runs inside the constructor, so every provider field is set before the view-model
     * map can read it.
     */
    private PostsFragmentSubcomponentImpl(PostsFragment instance) {

      initialize(instance);
    }

    /**
     * Builds the lookup from view-model class to provider that ViewModelFactory serves from. The
     * casts to raw Provider are needed because Provider<LoginViewModel> is not a
     * Provider<ViewModel> under Java generics, which is also why unchecked warnings are
     * suppressed. The map reads the provider fields as they stand when it is built, so it relies
     * on initialize having run in the constructor.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed to newMapBuilder matches the 19 put calls below. When a view model is added
      // or removed, change the number with it. Repositories get no entry because they are only
      // inputs to the view-model providers.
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
          .put(
              NotificationsViewModel.class,
              (Provider) notificationsViewModelProvider)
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
     * Each call builds a fresh map and a new ViewModelFactory. The providers inside it are the
     * same fields every time.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
