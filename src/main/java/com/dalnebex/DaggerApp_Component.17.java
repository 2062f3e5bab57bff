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
import com.dalnebex.modules.chat.ChatModule_BindGroupChatFragment;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.chat.GroupChatFragment;
import com.dalnebex.modules.chat.GroupChatFragment_MembersInjector;
import com.dalnebex.modules.chat.StartChatFragment;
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
 * The four provider fields are read by the inner subcomponents through DaggerApp_Component.this.
 * They must hold their providers before any subcomponent's initialize runs, or the repository
 * factories will receive null.
 */
public final class DaggerApp_Component implements App.Component {
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * One instance serves a single StartChatFragment. It keeps the same 32 repository and view model
   * provider fields as the group chat subcomponent, filled in by initialize during construction.
   */
  private final class StartChatFragmentSubcomponentImpl implements ChatModule_BindChatNew.StartChatFragmentSubcomponent {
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

    private StartChatFragmentSubcomponentImpl(StartChatFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * The fragment passed in is checked for null and handed to the subcomponent constructor. This
   * factory keeps no state of its own between calls.
   */
  private final class GroupChatFragmentSubcomponentFactory implements ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.Factory {
    @Override
    public ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent create(GroupChatFragment instance) {
      // A null fragment fails here with an exception before any subcomponent or provider graph is
      // built.
      Preconditions.checkNotNull(instance);
      // Each create call yields a fresh subcomponent, so every GroupChatFragment instance gets its
      // own provider fields and its own view model factories.
      return new GroupChatFragmentSubcomponentImpl(instance);
    }
  }

  private final class GroupChatFragmentSubcomponentImpl implements ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent {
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
     * All provider fields are filled during construction, so inject can rely on them being set by
     * the time it is called.
     */
    private GroupChatFragmentSubcomponentImpl(GroupChatFragment fragment) {
      initialize(fragment);
    }

    /**
     * Keys are ViewModel classes. ViewModelFactory is handed this whole map, so a class missing
     * here has no provider in the factory for that fragment.
     */
    private Map<Class<? extends ViewModel>,Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Each call builds a new map of 19 entries, one per ViewModel class, and the 19 passed to
      // newMapBuilder matches that count. A new ViewModel class means adding both a put here and
      // the size. The raw Provider casts are needed because Java generics are invariant: a
      // Provider<LoginViewModel> is not a Provider<ViewModel>, so it cannot be stored under the
      // map's value type without them.
      return MapBuilder.<Class<? extends ViewModel>,Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * The factory is not cached in a field. Callers that need one shared factory must keep the
     * returned reference themselves.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Factory.create receives the current value of each provider field, so a field must be
     * assigned before any line that passes it. For example, searchRepositoryProvider and
     * profileRepositoryProvider are set before searchViewModelProvider. Moving a view model line
     * above its repository lines would hand null providers to that factory.
     */
    private void initialize(final GroupChatFragment fragment) {
      // Every repository draws on the outer component's shared Retrofit, SharedPreferences, Moshi
      // and database providers. The repository providers themselves belong to this subcomponent,
      // so each GroupChatFragment gets its own set.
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
      // FeedViewModel and CommentsViewModel take several repositories, so newsfeed, gift and
      // follower repositories must already be assigned above. followerRepositoryProvider is reused
      // by six view model providers here rather than rebuilt for each.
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

    /**
     * The injected instance returned by injectGroupChatFragment is discarded here. Callers see
     * only the side effect on the fragment they passed in.
     */
    @Override
    public void inject(GroupChatFragment instance) {
      injectGroupChatFragment(instance);
    }

    /**
     * Injection runs from the base classes down. The DaggerFragment injector goes first, then the
     * AbsBaseFragment view model factory, then GroupChatFragment's own fields. The same instance
     * is returned once all five fields are set.
     */
    private GroupChatFragment injectGroupChatFragment(GroupChatFragment instance) {
      // The dispatching injector comes from the outer component, so fragments nested under this
      // one are injected through the app-wide bindings, not through this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // getViewModelFactory builds a new ViewModelFactory and a new provider map on every
      // injection. Two injections of the same fragment therefore get distinct factory objects
      // backed by the same providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // get() is called once here, at injection time, so the fragment holds whatever instance each
      // provider returned at that moment, not the provider itself.
      GroupChatFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      GroupChatFragment_MembersInjector.injectRetrofit(instance, DaggerApp_Component.this.provideRetrofitProvider.get());
      GroupChatFragment_MembersInjector.injectMoshi(instance, DaggerApp_Component.this.provideMoshiProvider.get());
      return instance;
    }
  }
}
