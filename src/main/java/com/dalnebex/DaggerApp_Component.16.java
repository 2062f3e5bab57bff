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
import com.dalnebex.modules.chat.ChatModule_BindGroupChannelListFragment;
import com.dalnebex.modules.chat.ChatModule_BindGroupChatFragment;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.chat.GroupChannelListFragment;
import com.dalnebex.modules.chat.GroupChannelListFragment_MembersInjector;
import com.dalnebex.modules.chat.GroupChatFragment;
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
 * The unchecked and rawtypes warnings come from the raw Provider casts used when view model
 * providers are put into a map keyed by ViewModel class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_Component implements App.Component {
  // These four providers belong to the whole component and are read by every nested subcomponent
  // through DaggerApp_Component.this. They must be assigned before any subcomponent is created, or
  // its initialize step would capture nulls.
  private Provider<Moshi> provideMoshiProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  // This is an inner, non-static class, so it can reach the outer component's Moshi, preferences,
  // database and Retrofit providers. It keeps its own set of repository and view model providers,
  // separate from other subcomponents.
  private final class GroupChatFragmentSubcomponentImpl implements ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent {
    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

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

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    /**
     * All provider fields are filled in before the constructor returns, so the subcomponent is
     * ready to inject once it is created.
     */
    private GroupChatFragmentSubcomponentImpl(GroupChatFragment fragment) {

      initialize(fragment);

    }
  }

  // The factory takes the fragment the subcomponent is built for, and it creates a new
  // subcomponent on every call.
  private final class GroupChannelListFragmentSubcomponentFactory implements ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.Factory {
    @Override
    public ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent create(GroupChannelListFragment instance) {
      // A null fragment fails here with a NullPointerException, before any providers are wired.
      Preconditions.checkNotNull(instance);
      return new GroupChannelListFragmentSubcomponentImpl(instance);
    }
  }

  // This is an inner class with the same wiring shape as the group chat subcomponent. Each
  // instance builds its own repository and view model providers from the outer component's shared
  // providers.
  private final class GroupChannelListFragmentSubcomponentImpl implements ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent {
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
     * Wiring happens once, in the constructor. Later inject calls reuse the same providers.
     */
    private GroupChannelListFragmentSubcomponentImpl(GroupChannelListFragment fragment) {

      initialize(fragment);

    }

    /**
     * The raw Provider casts are needed because a Provider of a concrete view model is not a
     * Provider<ViewModel> in Java generics. The class-level warning suppression exists for these
     * casts.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The 19 passed to newMapBuilder matches the 19 put calls below. Adding or removing a view
      // model means changing this number together with the entries. Each key is the class a caller
      // asks the factory for, so every view model class may appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * A new map and a new ViewModelFactory are built on every call, so each injected fragment gets
     * its own factory instance. The providers inside it are the ones shared by this subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory receives the Provider fields as they stand when create is called. A provider
     * must therefore be assigned before any line that passes it on. Moving a view model line above
     * the repositories it takes would hand it a null provider, and the failure would only show
     * when that view model is first requested.
     */
    private void initialize(final GroupChannelListFragment fragment) {
      // Repositories are assigned first because most view model factories below take one or more
      // of them. For example, LoginViewModel needs loginRepositoryProvider from this line.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // This line needs both searchRepositoryProvider and profileRepositoryProvider, which is why
      // the profile repository is created before it rather than next to ProfileViewModel.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The feed view model takes three repositories, newsfeed, gift and follower. All three are
      // assigned on the lines just above, and follower is also reused by the upload, comments,
      // chat and select-friend view models.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // This is the widest dependency list here, with four repositories plus Moshi and
      // preferences. The comments repository must be assigned just before it, and the others
      // earlier.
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
     * This is the single public entry point. It delegates so that the member-setting steps stay in
     * one private method.
     */
    @Override
    public void inject(GroupChannelListFragment fragment) {
      injectGroupChannelListFragment(fragment);
    }

    /**
     * The three members are set one after another on the same instance, and the instance is
     * returned for chaining. The fragment must already exist, because nothing here constructs it.
     */
    private GroupChannelListFragment injectGroupChannelListFragment(
        GroupChannelListFragment instance) {
      // This injector comes from the enclosing component, not from this subcomponent, so it can
      // also serve fragments bound elsewhere.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // A fresh get() is made for each injection. The cast narrows the raw provider's result to
      // the preferences type the fragment field expects.
      GroupChannelListFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }
}
