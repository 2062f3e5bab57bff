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
import com.dalnebex.modules.gift.BuyGiftFragment;
import com.dalnebex.modules.gift.GiftModule_BindGiftBuy;
import com.dalnebex.modules.gift.GiftModule_BindGiftMy;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.MyGiftFragment;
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
 * Root component that holds the four app-wide providers (shared preferences, Moshi, Retrofit,
 * database). The inner subcomponents are non-static so they can read these fields through
 * DaggerApp_Component.this, and they read them when their initialize runs, so these fields must be
 * set before any subcomponent is created.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Subcomponent for BuyGiftFragment. It keeps the same provider set as the MyGiftFragment one,
   * and the constructor runs initialize right away so the providers exist before injection.
   */
  private final class BuyGiftFragmentSubcomponentImpl implements GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent {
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

    private BuyGiftFragmentSubcomponentImpl(BuyGiftFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Factory through which a MyGiftFragment subcomponent is obtained. It rejects a null fragment
   * before building anything.
   */
  private final class MyGiftFragmentSubcomponentFactory implements GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.Factory {
  

    @Override
    public GiftModule_BindGiftMy.MyGiftFragmentSubcomponent create(MyGiftFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      // Each call creates a separate subcomponent with its own set of repository and view-model
      // providers. Nothing is reused between fragments except the four root providers.
      return new MyGiftFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MyGiftFragment. It wires every repository and view model the view-model
   * factory can hand out, not only the gift-related ones.
   */
  private final class MyGiftFragmentSubcomponentImpl implements GiftModule_BindGiftMy.MyGiftFragmentSubcomponent {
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

    private void initialize(final MyGiftFragment fragment) {
      // Login is the only view model here whose repository is not shared with any other view
      // model.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Profile repository is shared by the search, profile, follower and notifications view
      // models, so it must stay above all four.
      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // Newsfeed and gift repositories are assigned before the feed, wallet, comments and gift
      // view models that take them.
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Feed view model takes five dependencies, mixing three repository providers with the root
      // Moshi and shared-preference providers.
      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Comments view model takes the widest set, six providers, so it has to stay below every
      // repository it names.
      commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(MyGiftFragment fragment) {
      injectMyGiftFragment(fragment);
    }

    private MyGiftFragment injectMyGiftFragment(MyGiftFragment instance) {
      // Sets the Android injector on the fragment first, then the view-model factory. Both are
      // applied to the same instance that is returned.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // The view-model factory is built from this subcomponent's providers, not from the root
      // component.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Maps each view-model class to its provider, for use by ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The expected size of 19 matches the number of put calls. Adding a view model means adding
      // its provider field, assigning it in initialize, adding a put here and raising the count.
      // Keys are concrete view-model classes, so a class not listed has no entry in this map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, loginViewModelProvider).put(SearchViewModel.class, searchViewModelProvider).put(CameraViewModel.class, cameraViewModelProvider).put(ProfileViewModel.class, profileViewModelProvider).put(FeedViewModel.class, feedViewModelProvider).put(UploadViewModel.class, uploadViewModelProvider).put(WalletViewModel.class, walletViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).put(QRPayViewModel.class, qRPayViewModelProvider).put(CommentsViewModel.class, commentsViewModelProvider).put(FollowerViewModel.class, followerViewModelProvider).put(NotificationsViewModel.class, notificationsViewModelProvider).put(ChatViewModel.class, chatViewModelProvider).put(AllGiftViewModel.class, allGiftViewModelProvider).put(NewGiftViewModel.class, newGiftViewModelProvider).put(RedeemedGiftViewModel.class, redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, historyGiftViewModelProvider).put(SelectFriendViewModel.class, selectFriendViewModelProvider).put(CreditCardViewModel.class, creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new factory on every call. Each fragment injection therefore gets
      // its own factory instance, but all of them wrap the same providers of this subcomponent.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
