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
import com.dalnebex.modules.brag.BragEditFragment;
import com.dalnebex.modules.brag.BragEditFragment_MembersInjector;
import com.dalnebex.modules.brag.BragModule_BindBragEditFragment;
import com.dalnebex.modules.brag.BragModule_BindBragViewedListFragment;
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
import com.dalnebex.modules.follower_likes.ViewedBragListFragment;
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
 * Root component. It holds the four app-wide providers that every fragment subcomponent below
 * reads through DaggerApp_Component.this. These must be assigned before any subcomponent is
 * constructed, because each subcomponent reads the provider references once, while it initializes.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * Only the ProfileRepository, FollowerRepository, WalletRepository and SettingRepository
   * factories receive the database provider.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  /**
   * A null fragment is rejected with a NullPointerException from Preconditions.checkNotNull before
   * any provider is built. Each call returns a new subcomponent.
   */
  private final class BragEditFragmentSubcomponentFactory
      implements BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.Factory {
    @Override
    public BragModule_BindBragEditFragment.BragEditFragmentSubcomponent create(
        BragEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BragEditFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for one BragEditFragment. It builds its own repository and view model providers,
   * so it shares none of them with other subcomponents. Within it, one provider object per
   * repository feeds every view model that needs that repository.
   */
  private final class BragEditFragmentSubcomponentImpl
      implements BragModule_BindBragEditFragment.BragEditFragmentSubcomponent {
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

    /**
     * The whole provider graph is wired here in the constructor, so inject can run as soon as
     * create returns.
     */
    private BragEditFragmentSubcomponentImpl(BragEditFragment fragment) {

      initialize(fragment);
    }

    /**
     * The keys are the view model classes that ViewModelFactory receives. The initial size of 19
     * equals the number of put calls. To add a view model, add its put here, its provider field
     * and its wiring in initialize, and raise the count. The raw Provider cast is needed because,
     * under Java generics, a Provider<LoginViewModel> is not a Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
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
     * A new map and a new factory are built on every call, so each injected fragment gets its own
     * ViewModelFactory, backed by this subcomponent's providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each field is read at the moment it is passed to a create call, so a
     * repository provider must be assigned before any view model factory that takes it. For
     * example, moving profileRepositoryProvider below searchViewModelProvider would pass null into
     * SearchViewModel_Factory.create. The outer Retrofit, database, prefs and Moshi providers are
     * also read now, not on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BragEditFragment fragment) {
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
      // The Feed, Comments, AllGift, NewGift, RedeemedGift and HistoryGift view models all take
      // this provider, so it must stay above all of them.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // The Feed, Upload, Comments, Follower, Chat and SelectFriend view models all take this
      // provider, so it has to be assigned before feedViewModelProvider.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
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
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(settingRepositoryProvider);
      // The NewGiftViewModel factory further down also takes this provider, so it must stay above
      // that line.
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
      // Nothing else in this method depends on the credit card providers, so they can sit at the
      // end.
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(BragEditFragment fragment) {
      injectBragEditFragment(fragment);
    }

    /**
     * Members are set in this order: the android injector, then the view model factory, then
     * preferences. SharedPreferences is fetched with get() on each injection, not during
     * initialize. The same instance that was passed in is returned.
     */
    private BragEditFragment injectBragEditFragment(BragEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      BragEditFragment_MembersInjector.injectPreferences(instance,
              DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * The field set mirrors BragEditFragmentSubcomponentImpl, with one provider per repository and
   * per view model. Keep both lists in step when a view model is added or removed.
   */
  private final class ViewedBragListFragmentSubcomponentImpl implements BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent
  {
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

    /**
     * The provider graph is wired in the constructor, before any injection happens.
     */
    private ViewedBragListFragmentSubcomponentImpl(ViewedBragListFragment fragment) {

      initialize(fragment);
    }
  }
}
