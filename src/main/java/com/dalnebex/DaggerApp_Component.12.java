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
import com.dalnebex.modules.gift.GiftModule_BindGiftNew;
import com.dalnebex.modules.gift.GiftModule_BindGiftRedeemed;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftsFragment;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftsFragment;
import com.dalnebex.modules.gift.RedeemedGiftsFragment_MembersInjector;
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
 * Root component of the app. It owns the SharedPreferences, Retrofit, database and Moshi providers
 * that every fragment subcomponent below builds on.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * These four root providers are shared by every inner subcomponent. Repositories in all
   * subcomponents take their network, storage and JSON dependencies only from here.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Builds the object graph for one RedeemedGiftsFragment. As a non-static inner class it reads
   * the four root providers straight from the enclosing component, so those fields must be set
   * before create() is called for any fragment.
   */
  private final class RedeemedGiftsFragmentSubcomponentImpl
      implements GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent {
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
     * Wiring happens entirely in the constructor. Once built, the subcomponent's providers are
     * fixed for the lifetime of the instance.
     */
    private RedeemedGiftsFragmentSubcomponentImpl(RedeemedGiftsFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to the provider that builds it. ViewModelFactory looks up the
     * requested class here. A view model absent from the map cannot be built through this
     * fragment's factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 is the capacity hint and matches the number of put calls below. Adjust it when an
      // entry is added or removed.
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
     * A fresh factory and a fresh map are built on every call. Nothing is cached between
     * injections.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each factory stores whatever provider reference the field holds at the
     * moment of the call, because Java passes the current value. If a line moves above the one
     * that assigns a provider it depends on, the factory keeps null.
     */
    private void initialize(final RedeemedGiftsFragment fragment) {
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      // This depends on loginRepositoryProvider from the line above. The same rule applies further
      // down: profile, camera, newsfeed, gift, follower, wallet, setting, QR, comments,
      // notifications and credit card repositories are each assigned before the first view model
      // that takes them.
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);
      // This reads profileRepositoryProvider, so the profile repository must stay above it even
      // though it is not search-specific.
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // This needs newsfeed, gift and follower repositories, which are all assigned just above it.
      // FollowerRepository is also reused by upload, comments, follower, chat and select-friend
      // view models.
      this.feedViewModelProvider =
          FeedViewModel_Factory.create(
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              provideMoshiProvider,
              followerRepositoryProvider,
              provideSharedPrefsProvider);
      this.uploadViewModelProvider =
          UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider =
          WalletRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider =
          WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This has the widest set of inputs. All four repositories it takes, comments, follower,
      // newsfeed and gift, must already be assigned when it runs.
      this.commentsViewModelProvider =
          CommentsViewModel_Factory.create(
              commentsRepositoryProvider,
              followerRepositoryProvider,
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              provideMoshiProvider,
              provideSharedPrefsProvider);
      this.followerViewModelProvider =
          FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider =
          NotificationsRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      // This mixes the gift and QR repositories, so qRRepositoryProvider has to be set above it.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Injects the fragment and discards the returned instance, since the fragment passed in is
     * filled in place.
     */
    @Override
    public void inject(RedeemedGiftsFragment fragment) {
      injectRedeemedGiftsFragment(fragment);
    }

    /**
     * Fills three members on the fragment: the dispatching Android injector from the enclosing
     * component, the view model factory on the base fragment, and the shared preferences.
     */
    private RedeemedGiftsFragment injectRedeemedGiftsFragment(RedeemedGiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // The fragment receives the SharedPreferences instance resolved at injection time, not the
      // provider. A later rebind is not seen by an already injected fragment.
      RedeemedGiftsFragment_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Entry point for building a per-fragment graph. Each call yields a new subcomponent with its
   * own provider instances.
   */
  private final class RedeemedGiftsFragmentSubcomponentFactory
      implements GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent create(
        RedeemedGiftsFragment fragment) {
      // A null fragment throws NullPointerException here, before any provider wiring runs.
      Preconditions.checkNotNull(fragment);
      return new RedeemedGiftsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph for NewGiftsFragment. It declares the same set of repository and view model
   * providers as the redeemed-gifts subcomponent, and the same ordering rules apply when they are
   * assigned.
   */
  private final class NewGiftsFragmentSubcomponentImpl
      implements GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent {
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
      initialize(fragment);
    }
  }
}
