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
import com.dalnebex.modules.gift.GiftModule_BindGiftRedeemed;
import com.dalnebex.modules.gift.GiftModule_BindHistoryGift;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.HistoryGiftsFragment;
import com.dalnebex.modules.gift.HistoryGiftsFragment_MembersInjector;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftsFragment;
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
 * The raw and unchecked warnings are suppressed because the view model map below casts each typed
 * provider to a raw Provider. Java generics will not treat Provider<LoginViewModel> as a
 * Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_Component implements App.Component {
  // These four providers belong to the component and are shared by every fragment subcomponent.
  // Each subcomponent's initialize reads them when it runs, so they must already be assigned
  // before any subcomponent is created.
  private Provider<Moshi> provideMoshiProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  // This subcomponent declares the same set of repository and view model providers as the history
  // gifts subcomponent.
  private final class RedeemedGiftsFragmentSubcomponentImpl implements GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent {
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

    private RedeemedGiftsFragmentSubcomponentImpl(RedeemedGiftsFragment fragment) {

      initialize(fragment);

    }
  }

  // One subcomponent is built per create call, so each HistoryGiftsFragment injection gets its own
  // provider graph.
  private final class HistoryGiftsFragmentSubcomponentFactory implements GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent create(
        HistoryGiftsFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any providers are wired.
      Preconditions.checkNotNull(fragment);
      return new HistoryGiftsFragmentSubcomponentImpl(fragment);
    }
  }

  // Repository and view model providers are held per subcomponent. Only the Moshi, preferences,
  // Retrofit and database providers come from the enclosing component.
  private final class HistoryGiftsFragmentSubcomponentImpl implements GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent {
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
     * All provider fields stay null until initialize returns, so nothing else may be called from
     * this constructor before it.
     */
    private HistoryGiftsFragmentSubcomponentImpl(HistoryGiftsFragment fragment) {

      initialize(fragment);

    }

    /**
     * This map lets ViewModelFactory look up a provider by the view model class the fragment asks
     * for. A class with no entry here cannot be supplied through this factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The expected size of 19 matches the nineteen put calls below. Keep them in step when a
      // view model is added or removed.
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
     * Each call builds a new factory over a fresh map, but the providers inside it are the ones
     * set in initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order of assignment matters. Each view model factory captures the current value of the
     * repository provider fields it is given. If a view model line moves above the repository it
     * uses, that view model receives null and fails when first requested.
     */
    private void initialize(final HistoryGiftsFragment fragment) {
      // The login repository is built from Retrofit, shared preferences and Moshi, all taken from
      // the enclosing component.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // The search view model needs the profile repository provider, so that provider must be
      // assigned on the line above before this one runs.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The feed view model depends on the newsfeed, gift and follower repository providers
      // assigned just above, plus the shared Moshi and preferences.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The comments view model has the widest dependency set, six in all. The follower, newsfeed
      // and gift repository providers must all be assigned before this line.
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
      // None of these providers is wrapped in a caching provider. As a result, each view model
      // obtained gets its own repository instances rather than sharing them.
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * The returned instance from the helper is discarded; the fragment passed in is modified in
     * place.
     */
    @Override
    public void inject(HistoryGiftsFragment fragment) {
      injectHistoryGiftsFragment(fragment);
    }

    /**
     * Members are injected from the base class downward: first the DaggerFragment injector, then
     * the AbsBaseFragment view model factory, then this fragment's own field.
     */
    private HistoryGiftsFragment injectHistoryGiftsFragment(HistoryGiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // The unqualified name resolves to the enclosing component's preferences provider, because
      // this subcomponent declares no field of that name. The value is fetched at injection time.
      HistoryGiftsFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }
}
