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
import com.dalnebex.modules.home.HomeModule_BindSearchPeople;
import com.dalnebex.modules.home.HomeModule_BindSearchTags;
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
import com.dalnebex.modules.search.people.PeopleFragment;
import com.dalnebex.modules.search.tags.TagsFragment;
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
 * Implements App.Component. The nested subcomponents are non-static inner classes, so they read
 * the four shared providers below straight from this instance instead of receiving them as
 * arguments.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * Shared by every subcomponent. It must be assigned before any subcomponent is constructed:
   * initialize() copies the current reference into each repository factory, so a null here stays
   * null inside those factories.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Builds a fresh TagsFragmentSubcomponentImpl for each call. Each TagsFragment therefore gets
   * its own set of provider objects, and none are shared between two fragments.
   */
  private final class TagsFragmentSubcomponentFactory implements HomeModule_BindSearchTags.TagsFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindSearchTags.TagsFragmentSubcomponent create(TagsFragment fragment) {
      // A null fragment throws NullPointerException here, before any providers are wired.
      Preconditions.checkNotNull(fragment);
      return new TagsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Wires every ViewModel the app knows about, not only the ones a tags screen uses, so that any
   * class lookup through ViewModelFactory can find its provider.
   */
  private final class TagsFragmentSubcomponentImpl implements HomeModule_BindSearchTags.TagsFragmentSubcomponent {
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
     * All wiring happens once, in the constructor. Later inject calls reuse the same provider
     * objects.
     */
    private TagsFragmentSubcomponentImpl(TagsFragment fragmentParam) {

      initialize(fragmentParam);

    }

    /**
     * The order matters. Each ViewModel factory is given repository providers that must already be
     * assigned above it. For example, searchViewModelProvider needs both searchRepositoryProvider
     * and profileRepositoryProvider. Moving a ViewModel line above the repositories it takes would
     * pass null into its factory.
     */
    private void initialize(final TagsFragment fragmentParam) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // profileRepositoryProvider is reused by the search, profile, follower and notifications
      // ViewModels, so it has to stay ahead of all four.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // followerRepositoryProvider feeds six ViewModels below: feed, upload, comments, follower,
      // chat and select-friend. Keep it above the first of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // This needs three repositories plus the shared Moshi and SharedPreferences providers. All
      // of them must already be set at this point.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This takes four repository providers built above: comments, follower, newsfeed and gift.
      // It is the widest dependency list in this method.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      // This depends on qRRepositoryProvider, which is assigned further up with the QR pay wiring
      // and not next to the gift repository.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(TagsFragment fragment) {
      injectTagsFragment(fragment);
    }

    /**
     * Sets the members on an existing fragment instance. The fragment cannot use these values in
     * its constructor, only after inject has run.
     */
    private TagsFragment injectTagsFragment(TagsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Every call to injectTagsFragment builds a new ViewModelFactory and a new backing map,
      // although both reuse the providers from initialize().
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Maps each ViewModel class to its provider, 19 entries matching the newMapBuilder(19)
     * capacity. To add a ViewModel you need a field, a line in initialize(), and a put here, and
     * the capacity should be raised to match. A class missing from this map has no provider for
     * ViewModelFactory to find.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts are needed because Java generics are invariant. A
      // Provider<LoginViewModel> is not a Provider<ViewModel>, so each value is widened unchecked
      // to fit the map's value type.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) (loginViewModelProvider))).put(SearchViewModel.class, ((Provider) (searchViewModelProvider))).put(CameraViewModel.class, ((Provider) (cameraViewModelProvider))).put(ProfileViewModel.class, ((Provider) (profileViewModelProvider))).put(FeedViewModel.class, ((Provider) (feedViewModelProvider))).put(UploadViewModel.class, ((Provider) (uploadViewModelProvider))).put(WalletViewModel.class, ((Provider) (walletViewModelProvider))).put(SettingsViewModel.class, ((Provider) (settingsViewModelProvider))).put(QRPayViewModel.class, ((Provider) (qRPayViewModelProvider))).put(CommentsViewModel.class, ((Provider) (commentsViewModelProvider))).put(FollowerViewModel.class, ((Provider) (followerViewModelProvider))).put(NotificationsViewModel.class, ((Provider) (notificationsViewModelProvider))).put(ChatViewModel.class, ((Provider) (chatViewModelProvider))).put(AllGiftViewModel.class, ((Provider) (allGiftViewModelProvider))).put(NewGiftViewModel.class, ((Provider) (newGiftViewModelProvider))).put(RedeemedGiftViewModel.class, ((Provider) (redeemedGiftViewModelProvider))).put(HistoryGiftViewModel.class, ((Provider) (historyGiftViewModelProvider))).put(SelectFriendViewModel.class, ((Provider) (selectFriendViewModelProvider))).put(CreditCardViewModel.class, ((Provider) (creditCardViewModelProvider))).build();
    }

    /**
     * The map is rebuilt on every call, so nothing cached here is kept between calls.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Mirrors TagsFragmentSubcomponentImpl for PeopleFragment. It keeps its own copies of every
   * repository and ViewModel provider, and these are separate objects from the ones in the tags
   * subcomponent.
   */
  private final class PeopleFragmentSubcomponentImpl implements HomeModule_BindSearchPeople.PeopleFragmentSubcomponent {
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
     * The provider fields are only populated through initialize(). They must be assigned before
     * getMapOfClassOfAndProviderOfViewModel is called, or the map would hold null providers.
     */
    private PeopleFragmentSubcomponentImpl(PeopleFragment fragmentParam) {

      initialize(fragmentParam);

    }

    /**
     * Same 19-entry map as the tags subcomponent. Any ViewModel added to one subcomponent's map
     * has to be added to this one too, or lookups for that class will find nothing on the people
     * screen.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) (loginViewModelProvider))).put(SearchViewModel.class, ((Provider) (searchViewModelProvider))).put(CameraViewModel.class, ((Provider) (cameraViewModelProvider))).put(ProfileViewModel.class, ((Provider) (profileViewModelProvider))).put(FeedViewModel.class, ((Provider) (feedViewModelProvider))).put(UploadViewModel.class, ((Provider) (uploadViewModelProvider))).put(WalletViewModel.class, ((Provider) (walletViewModelProvider))).put(SettingsViewModel.class, ((Provider) (settingsViewModelProvider))).put(QRPayViewModel.class, ((Provider) (qRPayViewModelProvider))).put(CommentsViewModel.class, ((Provider) (commentsViewModelProvider))).put(FollowerViewModel.class, ((Provider) (followerViewModelProvider))).put(NotificationsViewModel.class, ((Provider) (notificationsViewModelProvider))).put(ChatViewModel.class, ((Provider) (chatViewModelProvider))).put(AllGiftViewModel.class, ((Provider) (allGiftViewModelProvider))).put(NewGiftViewModel.class, ((Provider) (newGiftViewModelProvider))).put(RedeemedGiftViewModel.class, ((Provider) (redeemedGiftViewModelProvider))).put(HistoryGiftViewModel.class, ((Provider) (historyGiftViewModelProvider))).put(SelectFriendViewModel.class, ((Provider) (selectFriendViewModelProvider))).put(CreditCardViewModel.class, ((Provider) (creditCardViewModelProvider))).build();
    }

  }
}
