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
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.SelectFriendViewModel;
import com.dalnebex.modules.gift.SelectFriendViewModel_Factory;
import com.dalnebex.modules.home.HomeModule_BindRequestVip;
import com.dalnebex.modules.home.HomeModule_BindVerifyPhone;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.ProfileViewModel;
import com.dalnebex.modules.profile.ProfileViewModel_Factory;
import com.dalnebex.modules.profile.RequestVipFragment;
import com.dalnebex.modules.profile.SettingsViewModel;
import com.dalnebex.modules.profile.SettingsViewModel_Factory;
import com.dalnebex.modules.profile.VerifyPhoneFragment;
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
 * The unchecked and rawtypes warnings come from the raw Provider casts used to fill the view model
 * map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApp_Component implements App.Component {
  // These app-wide providers are read directly by the inner subcomponent classes. They must be
  // assigned before any subcomponent is constructed, or its initialize passes null into every
  // repository factory.
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  // Subcomponent created for one VerifyPhoneFragment. Each instance builds its own full set of
  // repository and view model providers in initialize, so none of these provider objects are
  // shared between two fragments.
  private final class VerifyPhoneFragmentSubcomponentImpl implements HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent {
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
     * The fragment is only handed to initialize and is never stored in a field.
     */
    private VerifyPhoneFragmentSubcomponentImpl(VerifyPhoneFragment verifyPhoneFragmentParam) {
      initialize(verifyPhoneFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The map holds 19 entries, matching the size passed to newMapBuilder. Adding or removing a
      // view model means changing both the put chain and that count. The raw Provider cast is
      // needed because Provider<LoginViewModel> is not a Provider<ViewModel> under Java's
      // invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
    }

    /**
     * A new factory and a new map are built on every call. The map holds providers rather than
     * view model instances, so view models are only created when the factory asks for them.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment parameter is not read here. Only outer-component providers and providers
     * assigned earlier in this method are used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPhoneFragment verifyPhoneFragmentParam) {
      // Order matters here: each create call receives the current value of the fields passed to
      // it. A provider assigned after its consumer would be passed as null. For example,
      // searchViewModelProvider needs both searchRepositoryProvider and profileRepositoryProvider,
      // so both must be assigned first.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // newsfeedRepositoryProvider is passed to the Feed, Wallet, Comments and AllGift view model
      // factories. It must stay above all four of them.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // followerRepositoryProvider is passed to the Feed, Upload, Comments, Follower, Chat and
      // SelectFriend view model factories. It must stay ahead of each of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // FeedViewModel takes three repository providers, all assigned in the lines just above.
      // Moving any of those assignments below this line would pass null into the factory.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // CommentsViewModel has the widest dependency list. The comments, follower, newsfeed and
      // gift repository providers must all be assigned before this call.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      // NewGiftViewModel depends on qRRepositoryProvider, which is assigned further up with the QR
      // pay wiring. It must remain above this line.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(VerifyPhoneFragment fragment) {
      injectVerifyPhoneFragment(fragment);
    }

    /**
     * This sets the Android injector and the view model factory on the fragment. Each injection
     * gives the fragment a freshly built ViewModelFactory.
     */
    private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class VerifyPhoneFragmentSubcomponentFactory implements HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent create(VerifyPhoneFragment fragment) {
      // A null fragment throws here, before any provider wiring is built.
      Preconditions.checkNotNull(fragment);
      return new VerifyPhoneFragmentSubcomponentImpl(fragment);
    }
  }

  // Subcomponent created for one RequestVipFragment. It declares the same per-instance repository
  // and view model providers as the VerifyPhoneFragment subcomponent.
  private final class RequestVipFragmentSubcomponentImpl implements HomeModule_BindRequestVip.RequestVipFragmentSubcomponent {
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
     * The fragment is passed straight to initialize and is not kept in a field.
     */
    private RequestVipFragmentSubcomponentImpl(RequestVipFragment requestVipFragmentParam) {
      initialize(requestVipFragmentParam);
    }

  }

}
