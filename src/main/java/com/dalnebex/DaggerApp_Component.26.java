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
import com.dalnebex.modules.brag.BragDetailFragment;
import com.dalnebex.modules.brag.BragModule_BindBragDetail;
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
 * Needed for the raw Provider casts used when building the ViewModel map.
 */
@SuppressWarnings("unchecked")
public final class DaggerApp_Component implements App.Component {
  /**
   * These four component-wide providers are read through DaggerApp_Component.this whenever a
   * subcomponent is constructed. They must therefore be assigned before any subcomponent is
   * created, or the repository factories are given null.
   */
  private Provider<SharedPreferences> provideSharedPrefsProvider;
  private Provider<AppDatabase> provideDatabaseProvider;
  private Provider<Moshi> provideMoshiProvider;
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Holds its own copy of the repository and view model providers for one BragDetailFragment. Its
   * constructor wires them from the shared component-wide providers.
   */
  private final class BragDetailFragmentSubcomponentImpl implements BragModule_BindBragDetail.BragDetailFragmentSubcomponent {
    private Provider<CommentsRepository> commentsRepositoryProvider;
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
     * Wiring runs in the constructor, so the subcomponent is complete before anything can be
     * injected through it.
     */
    private BragDetailFragmentSubcomponentImpl(BragDetailFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * One instance is made for each ViewedBragListFragment passed to the factory. The repository and
   * view model providers below therefore belong to that subcomponent and are not shared with the
   * BragDetailFragment subcomponent. Only the four component-wide providers are common to both.
   */
  private final class ViewedBragListFragmentSubcomponentImpl implements BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent {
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
     * All provider fields are set here, before inject can be called, so
     * getMapOfClassOfAndProviderOfViewModel never sees an unassigned field.
     */
    private ViewedBragListFragmentSubcomponentImpl(ViewedBragListFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewedBragListFragment fragment) {
      // Each repository field must be assigned before any view model factory that takes it,
      // because the field's current value is what gets passed. For example,
      // followerRepositoryProvider is set here before the feed, upload, comments, follower, chat
      // and select-friend view models read it. Moving a repository line below one of its users
      // would hand that factory a null provider.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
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
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(final ViewedBragListFragment fragment) {
      injectViewedBragListFragment(fragment);
    }

    /**
     * Fills the two members the fragment inherits: the Android injector from DaggerFragment and
     * the ViewModel factory from AbsBaseFragment. Returns the same fragment instance it was given.
     */
    private ViewedBragListFragment injectViewedBragListFragment(final ViewedBragListFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection receives a newly built ViewModelFactory and map, not one shared across
      // fragments.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      return fragment;
    }

    /**
     * Not cached, so calling this twice yields two factories backed by the same providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Builds a fresh map on every call, keyed by ViewModel class, so a ViewModel class can only
      // be created by this factory if it has an entry here. The raw Provider casts widen each
      // typed provider to Provider<ViewModel>, which is why the class suppresses unchecked
      // warnings. The size hint of 19 matches the 19 entries put here, so keep the two in step
      // when an entry is added or removed.
      return (Map<Class<? extends ViewModel>, Provider<ViewModel>>)MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }
  }

  /**
   * An inner, non-static class, so the subcomponents it creates can reach the outer component's
   * providers.
   */
  private final class ViewedBragListFragmentSubcomponentFactory implements BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent.Factory {
    @Override
    public BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent create(final ViewedBragListFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is
      // constructed.
      Preconditions.checkNotNull(fragment);
      // Returns a new subcomponent per call, so two fragments never share one provider graph.
      return new ViewedBragListFragmentSubcomponentImpl(fragment);
    }
  }
}
