package com.dalnebex;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import com.dalnebex.core.di.CoreModule;
import com.dalnebex.core.di.CoreModule_ProvideHttpCacheFactory;
import com.dalnebex.core.di.CoreModule_ProvideMoshiFactory;
import com.dalnebex.core.di.CoreModule_ProvideOkHttpClientFactory;
import com.dalnebex.core.di.CoreModule_ProvideRetrofitFactory;
import com.dalnebex.core.di.CoreModule_ProvideSharedPrefsFactory;
import com.dalnebex.core.ui.AbsBaseFragment_MembersInjector;
import com.dalnebex.core.viewmodel.ViewModelFactory;
import com.dalnebex.injections.AppModule;
import com.dalnebex.injections.AppModule_ProvideAppVersionFactory;
import com.dalnebex.injections.AppModule_ProvideBaseUrlFactory;
import com.dalnebex.injections.AppModule_ProvideDatabaseFactory;
import com.dalnebex.injections.AppModule_ProvideRequestInterceptorFactory;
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
import com.dalnebex.modules.ar.ArModule_BindArScreen;
import com.dalnebex.modules.ar.ArScreen;
import com.dalnebex.modules.ar.ArScreen_MembersInjector;
import com.dalnebex.modules.brag.BragDetailFragment;
import com.dalnebex.modules.brag.BragDetailFragment_MembersInjector;
import com.dalnebex.modules.brag.BragEditFragment;
import com.dalnebex.modules.brag.BragEditFragment_MembersInjector;
import com.dalnebex.modules.brag.BragModule_BindBragDetail;
import com.dalnebex.modules.brag.BragModule_BindBragEditFragment;
import com.dalnebex.modules.brag.BragModule_BindBragViewedListFragment;
import com.dalnebex.modules.camera.CameraActivity;
import com.dalnebex.modules.camera.CameraActivity_MembersInjector;
import com.dalnebex.modules.camera.CameraModule_BindFilter;
import com.dalnebex.modules.camera.CameraModule_BindFrame;
import com.dalnebex.modules.camera.CameraModule_BindGallery;
import com.dalnebex.modules.camera.CameraModule_BindSticker;
import com.dalnebex.modules.camera.CameraModule_BindStickerFrame;
import com.dalnebex.modules.camera.CameraModule_BindUpload;
import com.dalnebex.modules.camera.CameraViewModel;
import com.dalnebex.modules.camera.CameraViewModel_Factory;
import com.dalnebex.modules.camera.FilterFragment;
import com.dalnebex.modules.camera.FrameFragment;
import com.dalnebex.modules.camera.GalleryFragment;
import com.dalnebex.modules.camera.StickerFragment;
import com.dalnebex.modules.camera.StickerFrameFragment;
import com.dalnebex.modules.chat.ChatModule_BindChatNew;
import com.dalnebex.modules.chat.ChatModule_BindGroupChannelListFragment;
import com.dalnebex.modules.chat.ChatModule_BindGroupChatFragment;
import com.dalnebex.modules.chat.ChatViewModel;
import com.dalnebex.modules.chat.ChatViewModel_Factory;
import com.dalnebex.modules.chat.GroupChannelListFragment;
import com.dalnebex.modules.chat.GroupChannelListFragment_MembersInjector;
import com.dalnebex.modules.chat.GroupChatFragment;
import com.dalnebex.modules.chat.GroupChatFragment_MembersInjector;
import com.dalnebex.modules.chat.StartChatFragment;
import com.dalnebex.modules.chat.StartChatFragment_MembersInjector;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.comments.CommentsFragment_MembersInjector;
import com.dalnebex.modules.comments.CommentsModule_BindComments;
import com.dalnebex.modules.comments.CommentsModule_BindNestedComments;
import com.dalnebex.modules.comments.CommentsViewModel;
import com.dalnebex.modules.comments.CommentsViewModel_Factory;
import com.dalnebex.modules.comments.NestedCommentsFragment;
import com.dalnebex.modules.comments.NestedCommentsFragment_MembersInjector;
import com.dalnebex.modules.creditcard.AddCreditCardFragment;
import com.dalnebex.modules.creditcard.AddCreditCardFragment_MembersInjector;
import com.dalnebex.modules.creditcard.CreditCardModule_BindAddCreditCardFragment;
import com.dalnebex.modules.creditcard.CreditCardViewModel;
import com.dalnebex.modules.creditcard.CreditCardViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel;
import com.dalnebex.modules.dashboard.FeedViewModel_Factory;
import com.dalnebex.modules.dashboard.FeedViewModel_MembersInjector;
import com.dalnebex.modules.dashboard.PostsFragment;
import com.dalnebex.modules.dashboard.PostsFragment_MembersInjector;
import com.dalnebex.modules.dashboard.TagDetailFragment;
import com.dalnebex.modules.dashboard.TagDetailFragment_MembersInjector;
import com.dalnebex.modules.dashboard.TagResultFragment;
import com.dalnebex.modules.dashboard.TagResultFragment_MembersInjector;
import com.dalnebex.modules.follower_likes.FollowerModule_BindUserList;
import com.dalnebex.modules.follower_likes.FollowerViewModel;
import com.dalnebex.modules.follower_likes.FollowerViewModel_Factory;
import com.dalnebex.modules.follower_likes.LikesUserFragment;
import com.dalnebex.modules.follower_likes.LikesUserFragment_MembersInjector;
import com.dalnebex.modules.follower_likes.UserListFragment;
import com.dalnebex.modules.follower_likes.ViewedBragListFragment;
import com.dalnebex.modules.gift.AllGiftViewModel;
import com.dalnebex.modules.gift.AllGiftViewModel_Factory;
import com.dalnebex.modules.gift.BuyGiftFragment;
import com.dalnebex.modules.gift.GiftModule_BindGiftBuy;
import com.dalnebex.modules.gift.GiftModule_BindGiftMy;
import com.dalnebex.modules.gift.GiftModule_BindGiftNew;
import com.dalnebex.modules.gift.GiftModule_BindGiftProfile;
import com.dalnebex.modules.gift.GiftModule_BindGiftRedeemed;
import com.dalnebex.modules.gift.GiftModule_BindHistoryGift;
import com.dalnebex.modules.gift.GiftModule_BindLiveDealFragment;
import com.dalnebex.modules.gift.GiftModule_BindMerchantLocatorFragment;
import com.dalnebex.modules.gift.GiftModule_BindMerchantsListFragment;
import com.dalnebex.modules.gift.GiftModule_BindMerchantsMapFragment;
import com.dalnebex.modules.gift.GiftModule_BindPurchaseConfirmFragment;
import com.dalnebex.modules.gift.GiftModule_BindPurchaseDetail;
import com.dalnebex.modules.gift.GiftModule_BindSelectCreditCard;
import com.dalnebex.modules.gift.GiftModule_BindSelectFriend;
import com.dalnebex.modules.gift.GiftModule_BindSelectFriendShare;
import com.dalnebex.modules.gift.GiftModule_BindStoreLocatorFragment;
import com.dalnebex.modules.gift.HistoryGiftViewModel;
import com.dalnebex.modules.gift.HistoryGiftViewModel_Factory;
import com.dalnebex.modules.gift.HistoryGiftsFragment;
import com.dalnebex.modules.gift.HistoryGiftsFragment_MembersInjector;
import com.dalnebex.modules.gift.LiveDealFragment;
import com.dalnebex.modules.gift.MerchantLocatorFragment;
import com.dalnebex.modules.gift.MerchantLocatorFragment_MembersInjector;
import com.dalnebex.modules.gift.MerchantsListFragment;
import com.dalnebex.modules.gift.MerchantsListFragment_MembersInjector;
import com.dalnebex.modules.gift.MerchantsMapFragment;
import com.dalnebex.modules.gift.MerchantsMapFragment_MembersInjector;
import com.dalnebex.modules.gift.MyGiftFragment;
import com.dalnebex.modules.gift.NewGiftViewModel;
import com.dalnebex.modules.gift.NewGiftViewModel_Factory;
import com.dalnebex.modules.gift.NewGiftsFragment;
import com.dalnebex.modules.gift.NewGiftsFragment_MembersInjector;
import com.dalnebex.modules.gift.PurchaseConfirmFragment;
import com.dalnebex.modules.gift.PurchaseConfirmFragment_MembersInjector;
import com.dalnebex.modules.gift.PurchaseDetailFragment;
import com.dalnebex.modules.gift.PurchaseDetailFragment_MembersInjector;
import com.dalnebex.modules.gift.RedeemedGiftViewModel;
import com.dalnebex.modules.gift.RedeemedGiftViewModel_Factory;
import com.dalnebex.modules.gift.RedeemedGiftsFragment;
import com.dalnebex.modules.gift.RedeemedGiftsFragment_MembersInjector;
import com.dalnebex.modules.gift.SelectCreditCardListFragment;
import com.dalnebex.modules.gift.SelectCreditCardListFragment_MembersInjector;
import com.dalnebex.modules.gift.SelectFriendListFragment;
import com.dalnebex.modules.gift.SelectFriendListFragment_MembersInjector;
import com.dalnebex.modules.gift.SelectFriendShareFragment;
import com.dalnebex.modules.gift.SelectFriendShareFragment_MembersInjector;
import com.dalnebex.modules.gift.SelectFriendViewModel;
import com.dalnebex.modules.gift.SelectFriendViewModel_Factory;
import com.dalnebex.modules.gift.StoreLocatorFragment;
import com.dalnebex.modules.gift.StoreLocatorFragment_MembersInjector;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.home.HomeActivity_MembersInjector;
import com.dalnebex.modules.home.HomeModule_BindCamera;
import com.dalnebex.modules.home.HomeModule_BindCameraStroies;
import com.dalnebex.modules.home.HomeModule_BindHome;
import com.dalnebex.modules.home.HomeModule_BindLikesUser;
import com.dalnebex.modules.home.HomeModule_BindMain;
import com.dalnebex.modules.home.HomeModule_BindPosts;
import com.dalnebex.modules.home.HomeModule_BindProfile;
import com.dalnebex.modules.home.HomeModule_BindProfileEdit;
import com.dalnebex.modules.home.HomeModule_BindQrPay;
import com.dalnebex.modules.home.HomeModule_BindRequestVip;
import com.dalnebex.modules.home.HomeModule_BindSearch;
import com.dalnebex.modules.home.HomeModule_BindSearchPeople;
import com.dalnebex.modules.home.HomeModule_BindSearchTagDetail;
import com.dalnebex.modules.home.HomeModule_BindSearchTags;
import com.dalnebex.modules.home.HomeModule_BindSettings;
import com.dalnebex.modules.home.HomeModule_BindTagResult;
import com.dalnebex.modules.home.HomeModule_BindVerifyPhone;
import com.dalnebex.modules.home.HomeModule_BindWallet;
import com.dalnebex.modules.home.HomeModule_BindWalletFragment;
import com.dalnebex.modules.login.ForgotPasswordFragment;
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.login.LoginFragment_MembersInjector;
import com.dalnebex.modules.login.LoginModule_BindForgotPassword;
import com.dalnebex.modules.login.LoginModule_BindLogin;
import com.dalnebex.modules.login.LoginModule_BindLoginPick;
import com.dalnebex.modules.login.LoginModule_BindRegister;
import com.dalnebex.modules.login.LoginModule_BindSmsLoginVerification;
import com.dalnebex.modules.login.LoginModule_BindSmsVerification;
import com.dalnebex.modules.login.LoginPickFragment;
import com.dalnebex.modules.login.LoginViewModel;
import com.dalnebex.modules.login.LoginViewModel_Factory;
import com.dalnebex.modules.login.RegisterFragment;
import com.dalnebex.modules.login.RegisterFragment_MembersInjector;
import com.dalnebex.modules.login.SmsVerificationAfterLoginFragment;
import com.dalnebex.modules.login.SmsVerificationFragment;
import com.dalnebex.modules.login.SmsVerificationFragment_MembersInjector;
import com.dalnebex.modules.main.MainActivity;
import com.dalnebex.modules.main.MainActivity_MembersInjector;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindBaseCameraFragment;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindStillshotPreviewFragment;
import com.dalnebex.modules.materialcamera.internal.BaseCameraFragment;
import com.dalnebex.modules.materialcamera.internal.StillshotPreviewFragment;
import com.dalnebex.modules.notification.NotificationsFragment;
import com.dalnebex.modules.notification.NotificationsFragment_MembersInjector;
import com.dalnebex.modules.notification.NotificationsModule_BindNotifications;
import com.dalnebex.modules.notification.NotificationsViewModel;
import com.dalnebex.modules.notification.NotificationsViewModel_Factory;
import com.dalnebex.modules.profile.GiftProfileFragment;
import com.dalnebex.modules.profile.GiftProfileFragment_MembersInjector;
import com.dalnebex.modules.profile.ProfileEditFragment;
import com.dalnebex.modules.profile.ProfileEditFragment_MembersInjector;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.profile.ProfileFragment_MembersInjector;
import com.dalnebex.modules.profile.ProfileViewModel;
import com.dalnebex.modules.profile.ProfileViewModel_Factory;
import com.dalnebex.modules.profile.RequestVipFragment;
import com.dalnebex.modules.profile.SettingsFragment;
import com.dalnebex.modules.profile.SettingsFragment_MembersInjector;
import com.dalnebex.modules.profile.SettingsViewModel;
import com.dalnebex.modules.profile.SettingsViewModel_Factory;
import com.dalnebex.modules.profile.VerifyPhoneFragment;
import com.dalnebex.modules.search.SearchFragment;
import com.dalnebex.modules.search.SearchViewModel;
import com.dalnebex.modules.search.SearchViewModel_Factory;
import com.dalnebex.modules.search.people.PeopleFragment;
import com.dalnebex.modules.search.tags.TagsFragment;
import com.dalnebex.modules.stories.CameraStoriesActivity;
import com.dalnebex.modules.stories.CameraStoriesActivity_MembersInjector;
import com.dalnebex.modules.stories.StoriesModule_BindUpload;
import com.dalnebex.modules.stories.UploadStoriesFragment;
import com.dalnebex.modules.stories.UploadStoriesFragment_MembersInjector;
import com.dalnebex.modules.upload.UploadFragment;
import com.dalnebex.modules.upload.UploadFragment_MembersInjector;
import com.dalnebex.modules.upload.UploadViewModel;
import com.dalnebex.modules.upload.UploadViewModel_Factory;
import com.dalnebex.modules.wallet.QRPayFragment;
import com.dalnebex.modules.wallet.QRPayFragment_MembersInjector;
import com.dalnebex.modules.wallet.QRPayViewModel;
import com.dalnebex.modules.wallet.QRPayViewModel_Factory;
import com.dalnebex.modules.wallet.WalletActivity;
import com.dalnebex.modules.wallet.WalletActivity_MembersInjector;
import com.dalnebex.modules.wallet.WalletFragment;
import com.dalnebex.modules.wallet.WalletFragment_MembersInjector;
import com.dalnebex.modules.wallet.WalletViewModel;
import com.dalnebex.modules.wallet.WalletViewModel_Factory;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit.RequestInterceptor;
import retrofit2.Retrofit;

/**
 * Root object graph for App, reached only through builder(). Every field is a Provider, so a
 * dependency is created only when get() is called on it, not when the component is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_Component implements App.Component {
  /**
   * Each field of this kind yields a factory for the subcomponent of one Activity or Fragment,
   * keyed by its nested module type. Adding a screen means adding a field here and its wiring in
   * initialize.
   */
  private Provider<CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory>
      addCreditCardFragmentSubcomponentFactoryProvider;

  private Provider<ArModule_BindArScreen.ArScreenSubcomponent.Factory> arScreenSubcomponentFactoryProvider;

  private Provider<MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory> baseCameraFragmentSubcomponentFactoryProvider;

  private Provider<BragModule_BindBragDetail.BragDetailFragmentSubcomponent.Factory> bragDetailFragmentSubcomponentFactoryProvider;

  private Provider<BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.Factory> bragEditFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory> buyGiftFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindCamera.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory> cameraStoriesActivitySubcomponentFactoryProvider;

  private Provider<CommentsModule_BindComments.CommentsFragmentSubcomponent.Factory> commentsFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindFilter.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory>
      forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindFrame.FrameFragmentSubcomponent.Factory> frameFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory> galleryFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory>
      giftProfileFragmentSubcomponentFactoryProvider;

  private Provider<ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.Factory>
      groupChannelListFragmentSubcomponentFactoryProvider;

  private Provider<ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.Factory>
      groupChatFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.Factory>
      historyGiftsFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindHome.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.Factory>
      likesUserFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.Factory>
      liveDealFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindLogin.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory>
      loginPickFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindMain.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory>
      merchantLocatorFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory>
      merchantsListFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory>
      merchantsMapFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.Factory> myGiftFragmentSubcomponentFactoryProvider;

  private Provider<CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory>
      nestedCommentsFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory>
      newGiftsFragmentSubcomponentFactoryProvider;

  private Provider<NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory>
      notificationsFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindSearchPeople.PeopleFragmentSubcomponent.Factory>
      peopleFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindPosts.PostsFragmentSubcomponent.Factory> postsFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.Factory>
      profileEditFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindProfile.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  /**
   * This and provideBaseUrlProvider are both Provider<String> and differ only by name. Swapping
   * them compiles without complaint, so check which one a consumer reads.
   */
  private Provider<String> provideAppVersionProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * This type comes from the retrofit package, not retrofit2. The two are distinct types, so a
   * retrofit2 interceptor cannot be bound here.
   */
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  /**
   * Retrofit is kept apart from OkHttpClient and Moshi. Those are its inputs, so their providers
   * must be assigned before this one can be built from them.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideSharedPrefsProvider;

  private Provider<GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent.Factory>
      purchaseConfirmFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent.Factory>
      purchaseDetailFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindQrPay.QRPayFragmentSubcomponent.Factory> qRPayFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent.Factory>
      redeemedGiftsFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindRegister.RegisterFragmentSubcomponent.Factory>
      registerFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindRequestVip.RequestVipFragmentSubcomponent.Factory>
      requestVipFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindSearch.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  /**
   * Wraps the App handed to the builder, so bindings that need the application get the same
   * instance the component was built with.
   */
  private Provider<App> seedInstanceProvider;

  private Provider<GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent.Factory>
      selectCreditCardListFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.Factory>
      selectFriendListFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent.Factory>
      selectFriendShareFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindSettings.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.Factory>
      smsVerificationAfterLoginFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent.Factory>
      smsVerificationFragmentSubcomponentFactoryProvider;

  private Provider<ChatModule_BindChatNew.StartChatFragmentSubcomponent.Factory>
      startChatFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindSticker.StickerFragmentSubcomponent.Factory>
      stickerFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.Factory>
      stickerFrameFragmentSubcomponentFactoryProvider;

  private Provider<MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.Factory>
      stillshotPreviewFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent.Factory>
      storeLocatorFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent.Factory>
      tagDetailFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindTagResult.TagResultFragmentSubcomponent.Factory>
      tagResultFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindSearchTags.TagsFragmentSubcomponent.Factory> tagsFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindUpload.UploadFragmentSubcomponent.Factory> uploadFragmentSubcomponentFactoryProvider;

  private Provider<StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent.Factory>
      uploadStoriesFragmentSubcomponentFactoryProvider;

  private Provider<FollowerModule_BindUserList.UserListFragmentSubcomponent.Factory>
      userListFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent.Factory>
      verifyPhoneFragmentSubcomponentFactoryProvider;

  private Provider<BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent.Factory>
      viewedBragListFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindWallet.WalletActivitySubcomponent.Factory> walletActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindWalletFragment.WalletFragmentSubcomponent.Factory> walletFragmentSubcomponentFactoryProvider;

  /**
   * Private so the only way in is builder(). The constructor does no work itself and passes
   * everything to initialize. None of the fields has an initializer, so all are null until that
   * call returns.
   */
  private DaggerApp_Component(
      AppModule appModuleParam,
      com.dalnebex.core.di.CoreModule coreModuleParam,
      App seedInstance) {
    initialize(appModuleParam, coreModuleParam, seedInstance);
  }

  /**
   * Returns a fresh builder each call. Builders keep no state between calls, so two builds give
   * two separate graphs.
   */
  public static App.Component.Builder builder() {
    return new Builder();
  }

  /**
   * One entry per @ContributesAndroidInjector binding: the screen class mapped to the provider of
   * its subcomponent factory. Both the application and every screen injector dispatch through it.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(62).put(LoginFragment.class, ((Provider) loginFragmentSubcomponentFactoryProvider)).put(LoginPickFragment.class, ((Provider) loginPickFragmentSubcomponentFactoryProvider)).put(RegisterFragment.class, ((Provider) registerFragmentSubcomponentFactoryProvider)).put(SmsVerificationFragment.class, ((Provider) smsVerificationFragmentSubcomponentFactoryProvider)).put(SmsVerificationAfterLoginFragment.class, ((Provider) smsVerificationAfterLoginFragmentSubcomponentFactoryProvider)).put(ForgotPasswordFragment.class, ((Provider) forgotPasswordFragmentSubcomponentFactoryProvider)).put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider)).put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider)).put(WalletActivity.class, ((Provider) walletActivitySubcomponentFactoryProvider)).put(CameraActivity.class, ((Provider) cameraActivitySubcomponentFactoryProvider)).put(CameraStoriesActivity.class, ((Provider) cameraStoriesActivitySubcomponentFactoryProvider)).put(PostsFragment.class, ((Provider) postsFragmentSubcomponentFactoryProvider)).put(QRPayFragment.class, ((Provider) qRPayFragmentSubcomponentFactoryProvider)).put(SearchFragment.class, ((Provider) searchFragmentSubcomponentFactoryProvider)).put(PeopleFragment.class, ((Provider) peopleFragmentSubcomponentFactoryProvider)).put(TagsFragment.class, ((Provider) tagsFragmentSubcomponentFactoryProvider)).put(TagDetailFragment.class, ((Provider) tagDetailFragmentSubcomponentFactoryProvider)).put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentFactoryProvider)).put(ProfileEditFragment.class, ((Provider) profileEditFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).put(LikesUserFragment.class, ((Provider) likesUserFragmentSubcomponentFactoryProvider)).put(TagResultFragment.class, ((Provider) tagResultFragmentSubcomponentFactoryProvider)).put(WalletFragment.class, ((Provider) walletFragmentSubcomponentFactoryProvider)).put(RequestVipFragment.class, ((Provider) requestVipFragmentSubcomponentFactoryProvider)).put(VerifyPhoneFragment.class, ((Provider) verifyPhoneFragmentSubcomponentFactoryProvider)).put(BragDetailFragment.class, ((Provider) bragDetailFragmentSubcomponentFactoryProvider)).put(ViewedBragListFragment.class, ((Provider) viewedBragListFragmentSubcomponentFactoryProvider)).put(BragEditFragment.class, ((Provider) bragEditFragmentSubcomponentFactoryProvider)).put(CommentsFragment.class, ((Provider) commentsFragmentSubcomponentFactoryProvider)).put(NestedCommentsFragment.class, ((Provider) nestedCommentsFragmentSubcomponentFactoryProvider)).put(UserListFragment.class, ((Provider) userListFragmentSubcomponentFactoryProvider)).put(GalleryFragment.class, ((Provider) galleryFragmentSubcomponentFactoryProvider)).put(FilterFragment.class, ((Provider) filterFragmentSubcomponentFactoryProvider)).put(FrameFragment.class, ((Provider) frameFragmentSubcomponentFactoryProvider)).put(StickerFragment.class, ((Provider) stickerFragmentSubcomponentFactoryProvider)).put(StickerFrameFragment.class, ((Provider) stickerFrameFragmentSubcomponentFactoryProvider)).put(UploadFragment.class, ((Provider) uploadFragmentSubcomponentFactoryProvider)).put(UploadStoriesFragment.class, ((Provider) uploadStoriesFragmentSubcomponentFactoryProvider)).put(BaseCameraFragment.class, ((Provider) baseCameraFragmentSubcomponentFactoryProvider)).put(StillshotPreviewFragment.class, ((Provider) stillshotPreviewFragmentSubcomponentFactoryProvider)).put(NotificationsFragment.class, ((Provider) notificationsFragmentSubcomponentFactoryProvider)).put(StartChatFragment.class, ((Provider) startChatFragmentSubcomponentFactoryProvider)).put(GroupChatFragment.class, ((Provider) groupChatFragmentSubcomponentFactoryProvider)).put(GroupChannelListFragment.class, ((Provider) groupChannelListFragmentSubcomponentFactoryProvider)).put(BuyGiftFragment.class, ((Provider) buyGiftFragmentSubcomponentFactoryProvider)).put(MyGiftFragment.class, ((Provider) myGiftFragmentSubcomponentFactoryProvider)).put(NewGiftsFragment.class, ((Provider) newGiftsFragmentSubcomponentFactoryProvider)).put(RedeemedGiftsFragment.class, ((Provider) redeemedGiftsFragmentSubcomponentFactoryProvider)).put(HistoryGiftsFragment.class, ((Provider) historyGiftsFragmentSubcomponentFactoryProvider)).put(GiftProfileFragment.class, ((Provider) giftProfileFragmentSubcomponentFactoryProvider)).put(SelectFriendListFragment.class, ((Provider) selectFriendListFragmentSubcomponentFactoryProvider)).put(SelectFriendShareFragment.class, ((Provider) selectFriendShareFragmentSubcomponentFactoryProvider)).put(SelectCreditCardListFragment.class, ((Provider) selectCreditCardListFragmentSubcomponentFactoryProvider)).put(PurchaseDetailFragment.class, ((Provider) purchaseDetailFragmentSubcomponentFactoryProvider)).put(PurchaseConfirmFragment.class, ((Provider) purchaseConfirmFragmentSubcomponentFactoryProvider)).put(LiveDealFragment.class, ((Provider) liveDealFragmentSubcomponentFactoryProvider)).put(StoreLocatorFragment.class, ((Provider) storeLocatorFragmentSubcomponentFactoryProvider)).put(MerchantLocatorFragment.class, ((Provider) merchantLocatorFragmentSubcomponentFactoryProvider)).put(MerchantsListFragment.class, ((Provider) merchantsListFragmentSubcomponentFactoryProvider)).put(MerchantsMapFragment.class, ((Provider) merchantsMapFragmentSubcomponentFactoryProvider)).put(AddCreditCardFragment.class, ((Provider) addCreditCardFragmentSubcomponentFactoryProvider)).put(ArScreen.class, ((Provider) arScreenSubcomponentFactoryProvider)).build();
  }

  /**
   * Built anew on each call from the class-keyed map above; no string-keyed bindings exist.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Wires every provider field. The three arguments are captured by the factories created here, so
   * the modules and the App instance stay referenced for the component's lifetime. This must run
   * exactly once, before any get(). A second call would replace the DoubleCheck wrappers with
   * fresh ones. Later callers would then get new instances of the HTTP cache, client, Retrofit and
   * database while older holders keep the previous ones, breaking the one-per-component rule.
   */
  private void initialize(final AppModule appModule, final CoreModule coreModule, App appParam) {
    // The subcomponent factory providers come first because none of them depends on another field;
    // their order relative to each other does not matter. None is wrapped in DoubleCheck, so every
    // get() returns a new factory object. Each factory is cheap and holds no state of its own
    // beyond what it is given, so a screen can be injected repeatedly without reusing a stale
    // factory.
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindLogin.LoginFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindLogin.LoginFragmentSubcomponent.Factory get() {
            // Returns a new factory on each call, not a shared one. Keeping a reference to the
            // returned factory does not affect what later get() calls return.
            return new LoginFragmentSubcomponentFactory();
          }
        };
    this.loginPickFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory get() {
            return new LoginPickFragmentSubcomponentFactory();
          }
        };
    this.registerFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindRegister.RegisterFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindRegister.RegisterFragmentSubcomponent.Factory get() {
            return new RegisterFragmentSubcomponentFactory();
          }
        };
    this.smsVerificationFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent.Factory get() {
            return new SmsVerificationFragmentSubcomponentFactory();
          }
        };
    this.smsVerificationAfterLoginFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.Factory get() {
            return new SmsVerificationAfterLoginFragmentSubcomponentFactory();
          }
        };
    this.forgotPasswordFragmentSubcomponentFactoryProvider =
        new Provider<LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory>() {
          @Override
          public LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory get() {
            return new ForgotPasswordFragmentSubcomponentFactory();
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_BindMain.MainActivitySubcomponent.Factory>() {
          @Override
          public HomeModule_BindMain.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.homeActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_BindHome.HomeActivitySubcomponent.Factory>() {
          @Override
          public HomeModule_BindHome.HomeActivitySubcomponent.Factory get() {
            return new HomeActivitySubcomponentFactory();
          }
        };
    this.walletActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_BindWallet.WalletActivitySubcomponent.Factory>() {
          @Override
          public HomeModule_BindWallet.WalletActivitySubcomponent.Factory get() {
            return new WalletActivitySubcomponentFactory();
          }
        };
    this.cameraActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_BindCamera.CameraActivitySubcomponent.Factory>() {
          @Override
          public HomeModule_BindCamera.CameraActivitySubcomponent.Factory get() {
            return new CameraActivitySubcomponentFactory();
          }
        };
    this.cameraStoriesActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory>() {
          @Override
          public HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory get() {
            return new CameraStoriesActivitySubcomponentFactory();
          }
        };
    this.postsFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindPosts.PostsFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindPosts.PostsFragmentSubcomponent.Factory get() {
            return new PostsFragmentSubcomponentFactory();
          }
        };
    this.qRPayFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindQrPay.QRPayFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindQrPay.QRPayFragmentSubcomponent.Factory get() {
            return new QRPayFragmentSubcomponentFactory();
          }
        };
    this.searchFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindSearch.SearchFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindSearch.SearchFragmentSubcomponent.Factory get() {
            return new SearchFragmentSubcomponentFactory();
          }
        };
    this.peopleFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindSearchPeople.PeopleFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindSearchPeople.PeopleFragmentSubcomponent.Factory get() {
            return new PeopleFragmentSubcomponentFactory();
          }
        };
    this.tagsFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindSearchTags.TagsFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindSearchTags.TagsFragmentSubcomponent.Factory get() {
            return new TagsFragmentSubcomponentFactory();
          }
        };
    this.tagDetailFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent.Factory get() {
            return new TagDetailFragmentSubcomponentFactory();
          }
        };
    this.profileFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindProfile.ProfileFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindProfile.ProfileFragmentSubcomponent.Factory get() {
            return new ProfileFragmentSubcomponentFactory();
          }
        };
    this.profileEditFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.Factory get() {
            return new ProfileEditFragmentSubcomponentFactory();
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindSettings.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindSettings.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
    this.likesUserFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.Factory get() {
            return new LikesUserFragmentSubcomponentFactory();
          }
        };
    this.tagResultFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindTagResult.TagResultFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindTagResult.TagResultFragmentSubcomponent.Factory get() {
            return new TagResultFragmentSubcomponentFactory();
          }
        };
    this.walletFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindWalletFragment.WalletFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindWalletFragment.WalletFragmentSubcomponent.Factory get() {
            return new WalletFragmentSubcomponentFactory();
          }
        };
    this.requestVipFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindRequestVip.RequestVipFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindRequestVip.RequestVipFragmentSubcomponent.Factory get() {
            return new RequestVipFragmentSubcomponentFactory();
          }
        };
    this.verifyPhoneFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindVerifyPhone.VerifyPhoneFragmentSubcomponent.Factory get() {
            return new VerifyPhoneFragmentSubcomponentFactory();
          }
        };
    this.bragDetailFragmentSubcomponentFactoryProvider =
        new Provider<BragModule_BindBragDetail.BragDetailFragmentSubcomponent.Factory>() {
          @Override
          public BragModule_BindBragDetail.BragDetailFragmentSubcomponent.Factory get() {
            return new BragDetailFragmentSubcomponentFactory();
          }
        };
    this.viewedBragListFragmentSubcomponentFactoryProvider =
        new Provider<BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent.Factory>() {
          @Override
          public BragModule_BindBragViewedListFragment.ViewedBragListFragmentSubcomponent.Factory get() {
            return new ViewedBragListFragmentSubcomponentFactory();
          }
        };
    this.bragEditFragmentSubcomponentFactoryProvider =
        new Provider<BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.Factory>() {
          @Override
          public BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.Factory get() {
            return new BragEditFragmentSubcomponentFactory();
          }
        };
    this.commentsFragmentSubcomponentFactoryProvider =
        new Provider<CommentsModule_BindComments.CommentsFragmentSubcomponent.Factory>() {
          @Override
          public CommentsModule_BindComments.CommentsFragmentSubcomponent.Factory get() {
            return new CommentsFragmentSubcomponentFactory();
          }
        };
    this.nestedCommentsFragmentSubcomponentFactoryProvider =
        new Provider<CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory>() {
          @Override
          public CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory get() {
            return new NestedCommentsFragmentSubcomponentFactory();
          }
        };
    this.userListFragmentSubcomponentFactoryProvider =
        new Provider<FollowerModule_BindUserList.UserListFragmentSubcomponent.Factory>() {
          @Override
          public FollowerModule_BindUserList.UserListFragmentSubcomponent.Factory get() {
            return new UserListFragmentSubcomponentFactory();
          }
        };
    this.galleryFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory get() {
            return new GalleryFragmentSubcomponentFactory();
          }
        };
    this.filterFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindFilter.FilterFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindFilter.FilterFragmentSubcomponent.Factory get() {
            return new FilterFragmentSubcomponentFactory();
          }
        };
    this.frameFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindFrame.FrameFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindFrame.FrameFragmentSubcomponent.Factory get() {
            return new FrameFragmentSubcomponentFactory();
          }
        };
    this.stickerFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindSticker.StickerFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindSticker.StickerFragmentSubcomponent.Factory get() {
            return new StickerFragmentSubcomponentFactory();
          }
        };
    this.stickerFrameFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.Factory get() {
            return new StickerFrameFragmentSubcomponentFactory();
          }
        };
    this.uploadFragmentSubcomponentFactoryProvider =
        new Provider<CameraModule_BindUpload.UploadFragmentSubcomponent.Factory>() {
          @Override
          public CameraModule_BindUpload.UploadFragmentSubcomponent.Factory get() {
            return new UploadFragmentSubcomponentFactory();
          }
        };
    this.uploadStoriesFragmentSubcomponentFactoryProvider =
        new Provider<StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent.Factory>() {
          @Override
          public StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent.Factory get() {
            return new UploadStoriesFragmentSubcomponentFactory();
          }
        };
    this.baseCameraFragmentSubcomponentFactoryProvider =
        new Provider<MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory>() {
          @Override
          public MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory get() {
            return new BaseCameraFragmentSubcomponentFactory();
          }
        };
    this.stillshotPreviewFragmentSubcomponentFactoryProvider =
        new Provider<MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.Factory>() {
          @Override
          public MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.Factory get() {
            return new StillshotPreviewFragmentSubcomponentFactory();
          }
        };
    this.notificationsFragmentSubcomponentFactoryProvider =
        new Provider<NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory>() {
          @Override
          public NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory get() {
            return new NotificationsFragmentSubcomponentFactory();
          }
        };
    this.startChatFragmentSubcomponentFactoryProvider =
        new Provider<ChatModule_BindChatNew.StartChatFragmentSubcomponent.Factory>() {
          @Override
          public ChatModule_BindChatNew.StartChatFragmentSubcomponent.Factory get() {
            return new StartChatFragmentSubcomponentFactory();
          }
        };
    this.groupChatFragmentSubcomponentFactoryProvider =
        new Provider<ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.Factory>() {
          @Override
          public ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.Factory get() {
            return new GroupChatFragmentSubcomponentFactory();
          }
        };
    this.groupChannelListFragmentSubcomponentFactoryProvider =
        new Provider<ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.Factory>() {
          @Override
          public ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.Factory get() {
            return new GroupChannelListFragmentSubcomponentFactory();
          }
        };
    this.buyGiftFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory get() {
            return new BuyGiftFragmentSubcomponentFactory();
          }
        };
    this.myGiftFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.Factory get() {
            return new MyGiftFragmentSubcomponentFactory();
          }
        };
    this.newGiftsFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory get() {
            return new NewGiftsFragmentSubcomponentFactory();
          }
        };
    this.redeemedGiftsFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindGiftRedeemed.RedeemedGiftsFragmentSubcomponent.Factory get() {
            return new RedeemedGiftsFragmentSubcomponentFactory();
          }
        };
    this.historyGiftsFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.Factory get() {
            return new HistoryGiftsFragmentSubcomponentFactory();
          }
        };
    this.giftProfileFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory get() {
            return new GiftProfileFragmentSubcomponentFactory();
          }
        };
    this.selectFriendListFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.Factory get() {
            return new SelectFriendListFragmentSubcomponentFactory();
          }
        };
    this.selectFriendShareFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent.Factory get() {
            return new SelectFriendShareFragmentSubcomponentFactory();
          }
        };
    this.selectCreditCardListFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent.Factory get() {
            return new SelectCreditCardListFragmentSubcomponentFactory();
          }
        };
    this.purchaseDetailFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent.Factory get() {
            return new PurchaseDetailFragmentSubcomponentFactory();
          }
        };
    this.purchaseConfirmFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent.Factory get() {
            return new PurchaseConfirmFragmentSubcomponentFactory();
          }
        };
    this.liveDealFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.Factory get() {
            return new LiveDealFragmentSubcomponentFactory();
          }
        };
    this.storeLocatorFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent.Factory get() {
            return new StoreLocatorFragmentSubcomponentFactory();
          }
        };
    this.merchantLocatorFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory get() {
            return new MerchantLocatorFragmentSubcomponentFactory();
          }
        };
    this.merchantsListFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory get() {
            return new MerchantsListFragmentSubcomponentFactory();
          }
        };
    this.merchantsMapFragmentSubcomponentFactoryProvider =
        new Provider<GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory>() {
          @Override
          public GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory get() {
            return new MerchantsMapFragmentSubcomponentFactory();
          }
        };
    this.addCreditCardFragmentSubcomponentFactoryProvider =
        new Provider<CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory>() {
          @Override
          public CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory get() {
            return new AddCreditCardFragmentSubcomponentFactory();
          }
        };
    // Last of the per-screen factory providers. Everything after this point is app-wide state,
    // where the order of assignment matters.
    this.arScreenSubcomponentFactoryProvider =
        new Provider<ArModule_BindArScreen.ArScreenSubcomponent.Factory>() {
          @Override
          public ArModule_BindArScreen.ArScreenSubcomponent.Factory get() {
            return new ArScreenSubcomponentFactory();
          }
        };
    // The base URL is memoized. The first get() fixes the value, and Retrofit below is built from
    // that one value. A base URL that changes later at runtime will not reach the already-built
    // Retrofit instance for the life of this component.
    this.provideBaseUrlProvider = DoubleCheck.provider(AppModule_ProvideBaseUrlFactory.create(appModule));
    // Wraps the App instance given to the component so it can be passed wherever a provider is
    // expected. This must be assigned before the cache, preferences and database factories below
    // receive it; otherwise they would be handed a null field.
    this.seedInstanceProvider = InstanceFactory.create(appParam);
    // One HTTP cache per component. Two caches over the same directory would compete for the same
    // files, and memoizing here keeps every client built from this component on a single cache
    // object. DoubleCheck guarantees that even two threads asking at the same moment get the same
    // instance.
    this.provideHttpCacheProvider = DoubleCheck.provider(CoreModule_ProvideHttpCacheFactory.create(coreModule, (Provider) seedInstanceProvider));
    // Memoized so every reader and writer of the preferences shares one object obtained through
    // this component.
    this.provideSharedPrefsProvider = DoubleCheck.provider(CoreModule_ProvideSharedPrefsFactory.create(coreModule, (Provider) seedInstanceProvider));
    // Deliberately not wrapped in DoubleCheck. Each get() calls the module method again, so
    // consumers that hold this provider re-read the version on every call. Consumers that are
    // themselves memoized keep whatever value they received when they were first built.
    this.provideAppVersionProvider = AppModule_ProvideAppVersionFactory.create(appModule);
    // Depends on the cache, preferences and app-version providers, so all three must already be
    // assigned above; passing an unassigned field would hand a null provider to the factory.
    // Memoizing the client means all requests share one connection pool and one cache. Because the
    // client is built once, the app version it captures at creation is the one it keeps.
    this.provideOkHttpClientProvider = DoubleCheck.provider(CoreModule_ProvideOkHttpClientFactory.create(coreModule, provideHttpCacheProvider, provideSharedPrefsProvider, provideAppVersionProvider));
    // A single Moshi instance is shared so adapters it builds and caches are reused across every
    // Retrofit call and any other consumer.
    this.provideMoshiProvider = DoubleCheck.provider(CoreModule_ProvideMoshiFactory.create(coreModule));
    // This must come after the base-URL, OkHttp and Moshi providers it receives. Moving this line
    // above any of them would pass a null provider and fail on the first get(). Memoized, so every
    // service interface created from it talks to the same base URL over the same client.
    this.provideRetrofitProvider = DoubleCheck.provider(CoreModule_ProvideRetrofitFactory.create(coreModule, provideBaseUrlProvider, provideOkHttpClientProvider, provideMoshiProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(appModule, (Provider) seedInstanceProvider));
    // Receives the unmemoized app-version provider, but the interceptor itself is memoized. The
    // first get() builds it, and whatever it reads from that provider at construction time is kept
    // from then on. Any later reads depend on whether it calls the provider again per request.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(AppModule_ProvideRequestInterceptorFactory.create(appModule, provideAppVersionProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Only the dispatching injector is set on the application; other bindings reach screens and
  // fragments through their subcomponents.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  private static final class Builder extends App.Component.Builder {
    private App seedInstance;

    @Override
    public App.Component build() {
      // Throws if seedInstance was never called, so build() must come after seedInstance().
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      // Every build() creates new AppModule and CoreModule instances, so two built components
      // never share module state.
      return new DaggerApp_Component(new AppModule(), new CoreModule(), seedInstance);
    }

    @Override
    public void seedInstance(App instance) {
      // A null App is rejected right away; a second call replaces the earlier instance.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LoginFragmentSubcomponentFactory implements LoginModule_BindLogin.LoginFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindLogin.LoginFragmentSubcomponent create(LoginFragment fragment) {
      // A null fragment fails here, before any subcomponent or provider is created.
      Preconditions.checkNotNull(fragment);
      // Each call yields a fresh subcomponent with its own providers, so nothing built here
      // carries over between fragment instances.
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * One instance per LoginFragment injection request. The providers below live only as long as
   * this subcomponent.
   */
  private final class LoginFragmentSubcomponentImpl implements LoginModule_BindLogin.LoginFragmentSubcomponent {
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
     * All providers are set up in the constructor, so inject() can run straight away.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {

      initialize(fragment);
    }

    /**
     * The raw casts are needed because a Provider of a ViewModel subclass is not a
     * Provider<ViewModel> under Java generics. Each value is registered under the class it
     * produces.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed in is the expected size and equals the number of put calls below. Raise it
      // when a view model entry is added.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * The factory wraps this subcomponent's class-to-provider map, so the view models it can
     * create are those in that map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters: each create call takes the provider object it is given at that
     * moment, so every repository provider must be assigned before any view-model provider that
     * takes it. Moving a view-model line above its repository would hand it a null provider.
     */
    private void initialize(final LoginFragment fragment) {
      // This method reads the outer component's retrofit, preferences, Moshi and database
      // providers, so those fields must already be set when a login subcomponent is built.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // The follower repository provider is shared by the feed, upload, comments, follower, chat
      // and select-friend view models below, so it has to stay above all of them.
      followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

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
    public void inject(LoginFragment fragment) {
      // Returns nothing; injection works by mutating the fragment passed in.
      injectLoginFragment(fragment);
    }

    /**
     * Members are filled in this order: Android injector, view-model factory, preferences,
     * user-agent interceptor. The last two are resolved with get() here, so the fragment holds the
     * instances, not the providers.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // A new ViewModelFactory is built for every injection; fragments share the outer component's
      // map of view-model providers, not a single factory object.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      LoginFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      LoginFragment_MembersInjector.injectUserAgentInterceptor(instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Creates one LoginPickFragment subcomponent per call. Nothing is cached between calls.
   */
  private final class LoginPickFragmentSubcomponentFactory
      implements LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory {

    @Override
    public LoginModule_BindLoginPick.LoginPickFragmentSubcomponent create(
        LoginPickFragment fragment) {
      // A null fragment fails here with a NullPointerException before any providers are built.
      Preconditions.checkNotNull(fragment);
      return new LoginPickFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for LoginPickFragment. It registers the same 19 view models as the LoginFragment
   * subcomponent, so a view model added to one map usually belongs in the other as well.
   */
  private final class LoginPickFragmentSubcomponentImpl
      implements LoginModule_BindLoginPick.LoginPickFragmentSubcomponent {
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

    private LoginPickFragmentSubcomponentImpl(LoginPickFragment instance) {

      initialize(instance);

    }

    /**
     * A fresh map is built on every call, but every value in it is one of this subcomponent's
     * provider fields.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed in must keep matching the put count below.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * Each call wraps a newly built map, so every injected fragment gets its own ViewModelFactory
     * instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order of these assignments matters. A view model factory copies the repository provider
     * fields at create time, so every repository must be assigned before any view model that takes
     * it. For example, profileRepositoryProvider is set before searchViewModelProvider, which
     * needs it. Moving a view model above its repository would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginPickFragment loginPickFragmentParam) {
      // Arguments are positional and must follow the factory's parameter order: Retrofit, then
      // shared preferences, then Moshi.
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
      // Profile repository is the only one here that takes all four app-wide providers. Search,
      // profile, follower and notifications view models depend on it.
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
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Follower repository feeds the feed, upload, comments, follower, chat and select-friend
      // view models, so it has to stay above all of them.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // Needs the newsfeed, gift and follower repositories, all assigned above. The five arguments
      // mix repository and app-wide providers in the factory's parameter order.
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
      // Takes the newsfeed repository as well as the wallet one, so both must be set first.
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
      // Widest view model here, with six dependencies. The comments, follower, newsfeed and gift
      // repositories must all be assigned before this point.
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
      // Uses the newsfeed repository and Moshi alongside the gift repository.
      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider,
              newsfeedRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      // Depends on the QR repository assigned further up, not just the gift repository.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // Credit card providers come last because no other view model here depends on them.
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point called with the fragment to be filled in. It delegates to the member injection
     * below.
     */
    @Override
    public void inject(LoginPickFragment fragment) {
      injectLoginPickFragment(fragment);
    }

    /**
     * Sets two members on the fragment and returns the same instance. They are the dispatching
     * Android injector from the root component and a newly built ViewModelFactory.
     */
    private LoginPickFragment injectLoginPickFragment(LoginPickFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection creates a new ViewModelFactory from the current map.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, getViewModelFactory());
      return instance;
    }
  }

  // This is an inner, non-static class so the subcomponent it creates can reach the outer
  // component's providers.
  private final class RegisterFragmentSubcomponentFactory implements LoginModule_BindRegister.RegisterFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindRegister.RegisterFragmentSubcomponent create(RegisterFragment instance) {
      // A null fragment fails here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(instance);
      return new RegisterFragmentSubcomponentImpl(instance);
    }
  }

  // Injection graph for one RegisterFragment. Each instance builds its own repository and
  // view-model providers, so two RegisterFragments share only the outer Moshi, SharedPreferences,
  // Retrofit and AppDatabase providers.
  private final class RegisterFragmentSubcomponentImpl implements LoginModule_BindRegister.RegisterFragmentSubcomponent {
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
     * All providers are wired once, here, so inject can be called any time after construction.
     */
    private RegisterFragmentSubcomponentImpl(RegisterFragment instance) {

      initialize(instance);

    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each create call captures the provider reference as it is at that moment, so
     * a repository provider must be assigned before any view-model factory that takes it. For
     * example, followerRepositoryProvider is set before the feed, upload, comments, follower, chat
     * and select-friend factories use it. Moving a view-model line above its repository would hand
     * that factory a null provider.
     */
    private void initialize(final RegisterFragment instance) {
      // LoginRepository is built from the outer Retrofit, SharedPreferences and Moshi providers,
      // and LoginViewModel also takes Moshi directly.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // ProfileRepository is the only repository here besides follower, wallet and setting that
      // also needs the database provider. It must precede the search, profile, follower and
      // notifications view models.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // FeedViewModel needs three repositories, so newsfeed, gift and follower must all be
      // assigned above this line.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // CommentsViewModel draws on four repositories, so comments, follower, newsfeed and gift
      // must all be wired first.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // NewGiftViewModel depends on the QR repository, so qRRepositoryProvider has to be assigned
      // before this line.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Fields are filled superclass first: the fragment base's Android injector, then the base
     * fragment's VIEW_MODEL_FACTORY, then RegisterFragment's own preferences. The instance is
     * returned so the call can be chained.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // A new ViewModelFactory, with a freshly built map, is created on every injection. The
      // providers inside it are the ones wired in initialize.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // SharedPreferences is resolved with get() at injection time, so the fragment receives an
      // instance rather than a provider.
      RegisterFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }

    /**
     * Each key is a concrete ViewModel class, and its value is the provider that builds it. A
     * class that is not listed here cannot be produced by the resulting ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The builder is sized for 19 entries, matching the 19 put calls. Adding or removing a view
      // model means updating this count along with its put. Each typed provider is cast to raw
      // Provider because a Provider of a subclass is not a Provider<ViewModel> in Java generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }
  }

  /**
   * Factory that makes one SmsVerificationFragmentSubcomponent per fragment. It is an inner class,
   * so every subcomponent it creates is tied to this component instance.
   */
  private final class SmsVerificationFragmentSubcomponentFactory implements LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent create(
        SmsVerificationFragment fragment) {
      // A null fragment fails here, with the NullPointerException from Dagger's Preconditions,
      // before any subcomponent or provider is created.
      Preconditions.checkNotNull(fragment);
      // Each call builds a separate subcomponent with its own full set of provider fields. Nothing
      // is reused between two fragments injected through this factory.
      return new SmsVerificationFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment subcomponent for SmsVerificationFragment. It wires nineteen view models over
   * thirteen repositories, all backed by the enclosing component's app-wide providers.
   */
  private final class SmsVerificationFragmentSubcomponentImpl implements LoginModule_BindSmsVerification.SmsVerificationFragmentSubcomponent {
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
     * The provider graph is wired once here, at construction. inject can then build factories from
     * fields that are already set.
     */
    private SmsVerificationFragmentSubcomponentImpl(SmsVerificationFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the view model classes and values are their providers. The raw Provider casts are
      // needed because a Provider<LoginViewModel> is not a Provider<ViewModel> under Java's
      // invariant generics. The 19 passed to newMapBuilder matches the number of put calls, so it
      // should change whenever an entry is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * The factory receives the class-to-provider map, so a view model class missing from that map
     * cannot be supplied through it.
     */
    private ViewModelFactory getViewModelFactory() {
      // A new factory and a new map are built on every call, so each injected fragment gets its
      // own ViewModelFactory. All of them draw from the same provider fields of this subcomponent.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Every view model provider takes repository providers as arguments, so
     * each repository provider field must be assigned on an earlier line. Moving a view model line
     * above the repository it uses would pass a null field into create.
     */
    private void initialize(final SmsVerificationFragment fragment) {
      // The app-wide providers are read from the enclosing component through
      // DaggerApp_Component.this. They must already be set on the outer instance before this
      // subcomponent is built, or null is captured here.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The profile repository is the only one here that takes all four app-wide providers:
      // Retrofit, database, preferences and Moshi.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // followerRepositoryProvider is the same provider object that is handed to the upload,
      // comments, follower, chat and select-friend view models. Within this subcomponent they all
      // share one provider rather than separate ones.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      // The wallet, setting, follower and profile repositories are the ones here that also take
      // the database provider.
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The wallet view model takes the newsfeed repository as well as the wallet one, so
      // newsfeedRepositoryProvider must be set before this line.
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The comments view model has the widest wiring here. It takes four repositories plus Moshi
      // and preferences, and depends on the follower, newsfeed and gift repository lines above it.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // The new-gift view model takes the QR repository, so qRRepositoryProvider must be assigned
      // earlier in this method.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(SmsVerificationFragment fragment) {
      injectSmsVerificationFragment(fragment);
    }

    private SmsVerificationFragment injectSmsVerificationFragment(SmsVerificationFragment instance) {
      // Three members are set on the fragment in sequence. They are the Android injector, the view
      // model factory and the shared preferences. The same instance is returned so the caller can
      // chain on it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // provideSharedPrefsProvider is not declared in this inner class, so it resolves to the
      // enclosing component's field. get() is called on every injection.
      SmsVerificationFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Makes one subcomponent per fragment instance. Nothing here reuses an earlier subcomponent
   * for a second fragment.
   */
  private final class SmsVerificationAfterLoginFragmentSubcomponentFactory implements LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent create(
      SmsVerificationAfterLoginFragment arg0) {
      // A null fragment fails here with NullPointerException, before any provider wiring is
      // done.
      Preconditions.checkNotNull(arg0);
      return new SmsVerificationAfterLoginFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Injector for one SmsVerificationAfterLoginFragment. Each instance holds its own set of
   * repository and view-model providers, so two fragments injected through two subcomponents
   * never share these provider objects. The outer providers are shared.
   */
  private final class SmsVerificationAfterLoginFragmentSubcomponentImpl implements LoginModule_BindSmsLoginVerification.SmsVerificationAfterLoginFragmentSubcomponent {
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
     * All provider wiring happens in the constructor. The subcomponent is ready to inject as
     * soon as it exists.
     */
    private SmsVerificationAfterLoginFragmentSubcomponentImpl(
      SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
      initialize(smsVerificationAfterLoginFragmentParam);

    }

    /**
     * A new map is built on every call. Each call is one injection, so the cost is paid per
     * fragment and not per view-model lookup.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
      // There are 19 entries, one per view-model provider field, and the 19 must match the
      // number of puts. To add a view model, add its field, its line in initialize and a put
      // here, then raise the count. The raw Provider casts are needed because
      // Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. The key
      // must be the exact class the fragment asks ViewModelFactory for.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
    }

    /**
     * A fresh factory is made per injection. It still draws on this subcomponent's providers,
     * so repositories are wired the same way for every view model it serves.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The unchecked warnings come from handing raw-typed providers around in this
     * subcomponent. The warnings are silenced, but the types are still not checked at compile
     * time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
      // Order matters. Each create call captures the provider objects passed to it at that
      // moment. Every repository provider must therefore be assigned before any view-model
      // provider that takes it. For example, searchViewModelProvider needs the assignments for
      // search and profile repositories above it.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Nothing here wraps these factories in a caching provider. Whatever get() returns is
      // not held by this subcomponent.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // This view model gets two repository providers. profileRepositoryProvider is assigned
      // one line earlier and is reused later by profile, follower and notifications view
      // models.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // This factory takes five inputs. newsfeed, gift and follower repositories must all be
      // assigned above this line, plus the outer Moshi and preferences providers.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // cameraRepositoryProvider and followerRepositoryProvider are the same provider objects
      // given to CameraViewModel and FeedViewModel. They are not new ones.
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // This has the widest dependency list in the subcomponent. Four repositories are taken
      // from earlier lines, so it has to stay below all of them.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      // The gift repository provider is reused by the new, redeemed and history gift view
      // models on the next lines.
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // Credit-card wiring depends on nothing built earlier in this method, so these two lines
      // could move. They must stay together, with the repository line first.
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * This is the single entry point the framework calls for this fragment. All work is
     * delegated so the injected instance can be returned.
     */
    @Override
    public void inject(SmsVerificationAfterLoginFragment smsVerificationAfterLoginFragmentParam) {
      injectSmsVerificationAfterLoginFragment(smsVerificationAfterLoginFragmentParam);
    }

    private SmsVerificationAfterLoginFragment injectSmsVerificationAfterLoginFragment(SmsVerificationAfterLoginFragment instance) {
      // The fragment gets the app-wide dispatching injector first, so its own children can be
      // injected from it. After that it gets its view-model factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());

      // This sets the base-fragment field that view-model lookups go through. If this line is
      // skipped, the fragment has no factory and cannot resolve any view model in the map.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // The same instance passed in is returned, with its members now filled.
      return instance;
    }
  }

  /**
   * Builds a ForgotPasswordFragment subcomponent per fragment instance.
   */
  private final class ForgotPasswordFragmentSubcomponentFactory
      implements LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory {
    @Override
    public LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent create(
        ForgotPasswordFragment forgotPasswordFragment) {
      // A null fragment throws NullPointerException here, before initialize runs.
      Preconditions.checkNotNull(forgotPasswordFragment);
      return new ForgotPasswordFragmentSubcomponentImpl(forgotPasswordFragment);
    }
  }

  /**
   * Holds one provider per repository and ViewModel. Providers built with Factory.create are
   * unscoped, so each get() makes a new object. For example, FeedViewModel and CommentsViewModel
   * each receive their own FollowerRepository rather than a shared one.
   */
  private final class ForgotPasswordFragmentSubcomponentImpl
      implements LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent {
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
     * All provider fields are filled once, here. The ViewModel map reads them later and would hold
     * nulls if this were skipped.
     */
    private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment fragment) {
      initialize(fragment);
    }

    /**
     * Keys are the concrete ViewModel classes that ViewModelFactory looks up. A ViewModel without
     * an entry here cannot be built through this factory. A new map is built on each call, but the
     * providers in it are the ones created in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 is the expected size and matches the number of put calls below. Keep it in step
      // when adding or removing an entry.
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
     * Each call wraps a fresh map. Instances are still created lazily by the providers, only when
     * a ViewModel is requested.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    /**
     * Sets the Android injector first, then the ViewModel factory. Both must be set before the
     * fragment uses either. Returns the same instance it was given.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment instance) {
      // The dispatching injector comes from the root component, so child fragments are injected
      // through the parent's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Every call to this method gives the fragment its own ViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, getViewModelFactory());
      return instance;
    }

    /**
     * Order matters. Factory.create copies the provider references it is passed at the moment of
     * the call. Each repository provider must therefore be assigned before any ViewModel provider
     * that takes it; otherwise that ViewModel provider would capture null. The parameter is not
     * used.
     */
    private void initialize(final ForgotPasswordFragment fragment) {
      // LoginRepository is used only by LoginViewModel in this subcomponent.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // ProfileRepository is the only repository here that takes all four shared dependencies.
      // Search, Profile, Follower and Notifications ViewModels depend on it, so it must stay above
      // all of them.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // NewsfeedRepository feeds Feed, Wallet, Comments and AllGift ViewModels and must precede
      // each of them.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      // GiftRepository must precede Feed, Comments and every gift ViewModel that takes it.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // FollowerRepository must precede Feed, Upload, Comments, Follower, Chat and SelectFriend
      // ViewModels.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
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
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(settingRepositoryProvider);
      // QRRepository serves both QRPayViewModel and NewGiftViewModel, so it must be assigned
      // before either of them.
      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This ViewModel has the widest dependency list. All four repositories it takes must already
      // be assigned above this point.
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
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider =
          RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider =
          HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }
  }

  /**
   * Builds a MainActivity subcomponent per activity instance. Any other parent state is reached
   * through the enclosing instance.
   */
  private final class MainActivitySubcomponentFactory
      implements HomeModule_BindMain.MainActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindMain.MainActivitySubcomponent create(MainActivity mainActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  /**
   * Injects MainActivity with preferences, a profile repository and the database. It gets no
   * ViewModel factory, unlike the fragment subcomponent.
   */
  private final class MainActivitySubcomponentImpl
      implements HomeModule_BindMain.MainActivitySubcomponent {
    /**
     * The activity is accepted only to match the factory contract; nothing here keeps it, so this
     * object holds no reference to the activity.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    /**
     * Builds a new ProfileRepository on every call, so each injected activity gets its own
     * instance. The shared Retrofit, database, preferences and Moshi come from the parent
     * providers.
     */
    private ProfileRepository getProfileRepository() {
      return new ProfileRepository(
          provideRetrofitProvider.get(),
          provideDatabaseProvider.get(),
          provideSharedPrefsProvider.get(),
          provideMoshiProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Returns the same instance it was given, so callers can chain.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      MainActivity_MembersInjector.injectRepo(instance, getProfileRepository());
      MainActivity_MembersInjector.injectAppDB(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentFactory implements HomeModule_BindHome.HomeActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindHome.HomeActivitySubcomponent create(final HomeActivity activity) {
      // A null activity fails here before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for HomeActivity. It injects preferences and the request interceptor, the same
   * two shared values the dashboard fragment receives.
   */
  private final class HomeActivitySubcomponentImpl implements HomeModule_BindHome.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    @Override
    public void inject(final HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Preferences are set before the interceptor. Both come straight from the outer
     * component's providers, so HomeActivity and PostsFragment draw from the same sources.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPreferences(instance,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      HomeActivity_MembersInjector.injectUserAgentInterceptor(instance,
          DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  private final class WalletActivitySubcomponentFactory implements HomeModule_BindWallet.WalletActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindWallet.WalletActivitySubcomponent create(final WalletActivity activity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new WalletActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for WalletActivity. It injects only shared preferences; wallet view models are
   * provided through the dashboard subcomponent, not this one.
   */
  private final class WalletActivitySubcomponentImpl implements HomeModule_BindWallet.WalletActivitySubcomponent {
    private WalletActivitySubcomponentImpl(WalletActivity activity) {
    }

    @Override
    public void inject(final WalletActivity activity) {
      injectWalletActivity(activity);
    }

    /**
     * Uses the outer preferences provider; the instance is returned unchanged apart from the
     * injected field.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
      WalletActivity_MembersInjector.injectPreferences(instance,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }

  private final class CameraActivitySubcomponentFactory implements HomeModule_BindCamera.CameraActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindCamera.CameraActivitySubcomponent create(final CameraActivity activity) {
      // A null activity fails here rather than later during inject().
      Preconditions.checkNotNull(activity);
      return new CameraActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for CameraActivity. Like the stories one, it injects only shared preferences.
   */
  private final class CameraActivitySubcomponentImpl implements HomeModule_BindCamera.CameraActivitySubcomponent {
    private CameraActivitySubcomponentImpl(CameraActivity activity) {
    }

    @Override
    public void inject(final CameraActivity activity) {
      injectCameraActivity(activity);
    }

    /**
     * Preferences come from the outer provider at injection time, not when the subcomponent is
     * created.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivity_MembersInjector.injectPreferences(instance,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Builds a fresh CameraStoriesActivity subcomponent on each call.
   */
  private final class CameraStoriesActivitySubcomponentFactory implements HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory {
    @Override
    public HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent create(
        final CameraStoriesActivity activity) {
      // Rejects a null activity with a NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new CameraStoriesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for CameraStoriesActivity. It injects shared preferences only and keeps no
   * providers of its own.
   */
  private final class CameraStoriesActivitySubcomponentImpl
      implements HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent {
    private CameraStoriesActivitySubcomponentImpl(CameraStoriesActivity activity) {
    }

    @Override
    public void inject(final CameraStoriesActivity activity) {
      injectCameraStoriesActivity(activity);
    }

    /**
     * Reads the outer preferences provider on each injection. The returned value is the same
     * activity instance that was passed in.
     */
    private CameraStoriesActivity injectCameraStoriesActivity(CameraStoriesActivity instance) {
      CameraStoriesActivity_MembersInjector.injectPreferences(instance,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent for each PostsFragment being injected, so provider graphs are not
   * reused across fragments.
   */
  private final class PostsFragmentSubcomponentFactory implements HomeModule_BindPosts.PostsFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindPosts.PostsFragmentSubcomponent create(PostsFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any providers are wired.
      Preconditions.checkNotNull(fragment);
      return new PostsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PostsFragmentSubcomponentImpl implements HomeModule_BindPosts.PostsFragmentSubcomponent {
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

    /**
     * Each view-model factory stores the provider references it is given at this moment, so every
     * repository provider must be assigned before the view-model line that uses it. Moving a
     * repository line below its consumer would hand a null provider to that factory. Only
     * providers are wired here; no repository or view model is built until get() is called.
     */
    private void initialize(final PostsFragment fragment) {
      // These factories are not wrapped in any caching provider, so each get() builds a new
      // repository. Two view models therefore never share one repository instance, even within
      // this subcomponent.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // Arguments are positional and must follow the FeedViewModel constructor order: newsfeed,
      // gift, Moshi, follower, then preferences.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // CommentsViewModel draws on four repositories. It shares the same provider objects as the
      // feed and gift view models, but as noted above each get() still builds its own repository.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Injection runs in class-hierarchy order: the Dagger fragment base class first, then the base
     * fragment's view-model factory, then the PostsFragment fields. The preferences and
     * interceptor are resolved here, so the fragment keeps the instances, not the providers.
     */
    private PostsFragment injectPostsFragment(PostsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // A new ViewModelFactory is built for every injection, backed by this subcomponent's
      // providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      PostsFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      PostsFragment_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(PostsFragment fragment) {
      // The returned instance is not needed; the fields are set on the fragment that was passed
      // in.
      injectPostsFragment(fragment);
    }
  }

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
     * Maps each ViewModel class to its provider. ViewModelFactory looks up the requested class
     * here, so a view model with no entry cannot be built through this subcomponent.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint 19 matches the nineteen put calls, so a new entry should raise it too. The
      // raw (Provider) casts are needed because Java generics are invariant: a
      // Provider<LoginViewModel> is not a Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Builds a fresh map and a fresh ViewModelFactory on every call, so two injections never share
     * a factory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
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
   * Creates a search subcomponent for one SearchFragment.
   */
  private final class SearchFragmentSubcomponentFactory implements HomeModule_BindSearch.SearchFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindSearch.SearchFragmentSubcomponent create(SearchFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SearchFragment. Each instance builds its own provider graph in initialize, so
   * provider objects are not shared between two SearchFragment subcomponents.
   */
  private final class SearchFragmentSubcomponentImpl implements HomeModule_BindSearch.SearchFragmentSubcomponent {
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
     * The providers are created once here, not on each injection, so one subcomponent reuses the
     * same provider objects for every inject call.
     */
    private SearchFragmentSubcomponentImpl(SearchFragment searchFragment) {
      initialize(searchFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The size hint of 19 matches the 19 entries below, so it must change whenever a view model
      // is added or removed. Each raw (Provider) cast is needed because generics are invariant: a
      // Provider<LoginViewModel> is not a Provider<ViewModel>, so the casts are unchecked. A key
      // is valid only if its provider's real type matches that class.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Every call builds a new map and a new ViewModelFactory. The providers inside are the fields
     * set once during construction, so all factories from one subcomponent share the same provider
     * graph.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each view-model provider takes repository provider fields assigned on earlier
     * lines. For example, searchViewModelProvider reads searchRepositoryProvider and
     * profileRepositoryProvider, so moving it above those lines would hand null to its factory.
     * Nothing here wraps a provider in a caching provider, so each get() can yield a new object
     * rather than a shared one.
     */
    private void initialize(final SearchFragment fragment) {
      // Repositories draw only on the four root providers, so these lines can be reordered among
      // themselves. A repository's line must still come before every view model that uses it.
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
      // Uses three repository providers (newsfeed, gift, follower) built just above, plus Moshi
      // and shared preferences from the root.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera and follower provider objects already built for other view models
      // instead of creating new ones.
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // This view model has the widest set of dependencies: four repositories plus Moshi and
      // shared preferences. All four repositories must be assigned before this line.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Uses qRRepositoryProvider, which is assigned earlier for the QR pay view model, so it must
      // stay below that assignment.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used to fill a SearchFragment's injected members.
     */
    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Sets the fragment's Android injector from the root component, then its view-model factory.
     * It returns the same instance it was given.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // getViewModelFactory builds a new map and factory on each call, so every injected
      // SearchFragment gets its own ViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class PeopleFragmentSubcomponentFactory
      implements HomeModule_BindSearchPeople.PeopleFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindSearchPeople.PeopleFragmentSubcomponent create(PeopleFragment peopleFragment) {
      // A null fragment throws NullPointerException here, before any providers are built.
      Preconditions.checkNotNull(peopleFragment);
      return new PeopleFragmentSubcomponentImpl(peopleFragment);
    }
  }

  /**
   * Same wiring as SearchFragmentSubcomponentImpl, kept as a separate copy. A new repository or
   * view model has to be added to both classes.
   */
  private final class PeopleFragmentSubcomponentImpl
      implements HomeModule_BindSearchPeople.PeopleFragmentSubcomponent {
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
     * Everything happens in initialize, so the fields are ready before inject can be called.
     */
    private PeopleFragmentSubcomponentImpl(PeopleFragment peopleFragment) {

      initialize(peopleFragment);
    }

    /**
     * Same 19-entry map as the tags subcomponent. Any ViewModel added to one subcomponent's map
     * has to be added to this one too, or lookups for that class will find nothing on the people
     * screen.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) (loginViewModelProvider))).put(SearchViewModel.class, ((Provider) (searchViewModelProvider))).put(CameraViewModel.class, ((Provider) (cameraViewModelProvider))).put(ProfileViewModel.class, ((Provider) (profileViewModelProvider))).put(FeedViewModel.class, ((Provider) (feedViewModelProvider))).put(UploadViewModel.class, ((Provider) (uploadViewModelProvider))).put(WalletViewModel.class, ((Provider) (walletViewModelProvider))).put(SettingsViewModel.class, ((Provider) (settingsViewModelProvider))).put(QRPayViewModel.class, ((Provider) (qRPayViewModelProvider))).put(CommentsViewModel.class, ((Provider) (commentsViewModelProvider))).put(FollowerViewModel.class, ((Provider) (followerViewModelProvider))).put(NotificationsViewModel.class, ((Provider) (notificationsViewModelProvider))).put(ChatViewModel.class, ((Provider) (chatViewModelProvider))).put(AllGiftViewModel.class, ((Provider) (allGiftViewModelProvider))).put(NewGiftViewModel.class, ((Provider) (newGiftViewModelProvider))).put(RedeemedGiftViewModel.class, ((Provider) (redeemedGiftViewModelProvider))).put(HistoryGiftViewModel.class, ((Provider) (historyGiftViewModelProvider))).put(SelectFriendViewModel.class, ((Provider) (selectFriendViewModelProvider))).put(CreditCardViewModel.class, ((Provider) (creditCardViewModelProvider))).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each factory receives the current field value, so a provider must be assigned
     * before any line that passes it on. If searchViewModelProvider were created before
     * searchRepositoryProvider or profileRepositoryProvider, it would keep a null provider and
     * fail only when a SearchViewModel is requested. No DoubleCheck wrapping is applied to these
     * providers here.
     */
    private void initialize(PeopleFragment peopleFragment) {
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // Declared before searchViewModelProvider, followerViewModelProvider and
      // notificationsViewModelProvider, which all take it.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // Used later by feed, wallet, comments and all-gift view models, so it must stay above them.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      // Needed by feed, comments and four gift view models further down.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // Assigned before feedViewModelProvider, the first of six view models that take it.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // Takes three repository providers plus two root providers; all five must already be set at
      // this point.
      this.feedViewModelProvider =
          FeedViewModel_Factory.create(
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              provideMoshiProvider,
              followerRepositoryProvider,
              provideSharedPrefsProvider);
      // Reuses cameraRepositoryProvider, so it must follow that assignment.
      this.uploadViewModelProvider =
          UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider =
          WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider =
          SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      // Needed by newGiftViewModelProvider below as well as the QR pay view model.
      this.qRRepositoryProvider =
          QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider =
          QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // Depends on four repository providers set earlier; moving it above any of them would pass a
      // null provider.
      this.commentsViewModelProvider =
          CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider =
          FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider =
          NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(
              giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      // Combines the gift and QR repositories, so both providers must be set above this line.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(
              giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(PeopleFragment fragment) {
      injectPeopleFragment(fragment);
    }

    /**
     * The DaggerFragment injector is set first and the view-model factory second. Both are field
     * injections on the same instance, which is returned unchanged.
     */
    private PeopleFragment injectPeopleFragment(PeopleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Each injection gets a fresh ViewModelFactory built from this subcomponent's providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }
  }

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
   * Rejects a null fragment here, so the subcomponent is never built without its fragment.
   */
  private final class TagDetailFragmentSubcomponentFactory implements HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent create(TagDetailFragment tagDetailFragment) {
      Preconditions.checkNotNull(tagDetailFragment);
      return new TagDetailFragmentSubcomponentImpl(tagDetailFragment);
    }
  }

  /**
   * A new subcomponent is built for each TagDetailFragment, and it gets its own repository and
   * view-model providers. None of these providers is wrapped in a cache here, so nothing
   * guarantees that two get() calls return the same repository instance.
   */
  private final class TagDetailFragmentSubcomponentImpl implements HomeModule_BindSearchTagDetail.TagDetailFragmentSubcomponent {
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
     * The fields are only filled by initialize. getViewModelFactory and inject read them, so both
     * must run after construction or they see null providers.
     */
    private TagDetailFragmentSubcomponentImpl(TagDetailFragment tagDetailFragment) {

      initialize(tagDetailFragment);
    }

    /**
     * Builds a new factory over a newly built map on every call. Each injection therefore gets its
     * own ViewModelFactory.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TagDetailFragment tagDetailFragment) {
      // Order matters: each repository provider is assigned before any view-model provider that
      // takes it. A field read before its assignment would hand null to the factory that captures
      // it. LoginRepository feeds only LoginViewModel.
      this.loginRepositoryProvider = LoginRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(
          loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Needs both the search and profile repository providers, so both are assigned above.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      // Reuses the profile repository provider that SearchViewModel already takes, rather than
      // creating a second one.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on the newsfeed, gift and follower repository providers, and all three are
      // assigned above. It also takes Moshi and shared preferences straight from the outer
      // component.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera repository provider from the CameraViewModel step, together with the
      // follower repository provider.
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Needs four repository providers, all assigned earlier. Moving it above any of them would
      // leave a null dependency.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Takes the QR repository provider, so it must stay after the QRRepository step, not just
      // after the gift steps.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The credit card repository provider is used only by this view model, so the pair can move
      // together as long as both stay inside initialize.
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Keys view-model classes to their providers for ViewModelFactory. There are 19 entries,
      // matching the capacity hint of 19, so adding a view model means adding its put and raising
      // the hint. The raw (Provider) casts are needed because Provider<LoginViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    @Override
    public void inject(TagDetailFragment fragment) {
      injectTagDetailFragment(fragment);
    }

    /**
     * Fills the fragment's members in a fixed sequence: the Android injector, then a fresh
     * view-model factory, then the shared preferences. The fragment is returned as passed in, with
     * no copy made.
     */
    private TagDetailFragment injectTagDetailFragment(TagDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Reads the preferences provider of the outer component, so this fragment gets the same
      // provider that the repositories above were built with.
      TagDetailFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Creates one profile subcomponent per fragment. Each call returns a fresh graph of providers.
   */
  private final class ProfileFragmentSubcomponentFactory implements HomeModule_BindProfile.ProfileFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindProfile.ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      // A null fragment fails here with an exception, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(fragment);
    }

  }

  /**
   * Subcomponent for one ProfileFragment injection. Each instance builds its own repository and
   * view-model providers, so two fragments never share the provider objects held here.
   */
  private final class ProfileFragmentSubcomponentImpl implements HomeModule_BindProfile.ProfileFragmentSubcomponent {
    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    /**
     * All provider fields are assigned here, before inject() can run. Injecting with a field
     * still null would hand a null provider to the view-model map.
     */
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view-model class to the provider that builds it. The map holds providers, not
     * instances, so nothing is constructed until a view model is requested. The capacity of 19
     * matches the number of put calls; keep the two in step when adding or removing an entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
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
     * A new factory is created on every call. It wraps the current provider map rather than
     * cached view models.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each create() call stores the provider references it receives at that
     * moment. A repository provider must be assigned before any view-model factory that takes
     * it, or that factory would keep a null and fail on get(). For example,
     * followerRepositoryProvider must come before feed, upload, comments, follower, chat and
     * select-friend.
     */
    private void initialize(ProfileFragment fragment) {
      // Providers from create() without a scoping wrapper build a new object on each get().
      // A repository is therefore not shared between two view models even though both use
      // the same provider field.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Needs both search and profile repositories, so those two are assigned on the lines
      // above.
      searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider,
          profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Takes three repositories plus Moshi and preferences. Newsfeed, gift and follower
      // providers must all exist before this line.
      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera and follower repository providers already built for other view
      // models, rather than creating separate ones.
      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider,
          newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on comments, follower, newsfeed and gift repositories.
      // commentsRepositoryProvider is assigned on the line above, and this call cannot move
      // above it.
      commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,
          followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider,
          profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,
          profileRepositoryProvider);
      // Chat, select-friend and follower view models all draw on the single
      // followerRepositoryProvider field. Each get() still yields a separate repository
      // object.
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,
          newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // The new-gift view model also needs qRRepositoryProvider, which is assigned further
      // up along with the QR pay view model.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // The credit-card repository is used only by its own view model. Its place near the
      // end is safe because no earlier factory takes it.
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used when the fragment is attached. It fills every injectable field of the
     * given fragment in place.
     */
    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Sets the fragment's members and returns the same instance. The Android injector goes
     * first so the fragment can inject its own children, then the view-model factory, then the
     * interceptor and preferences.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // The factory stored on the fragment is bound to this subcomponent's providers. View
      // models requested through it are built from the repositories wired in initialize().
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      // get() runs once at injection time. The fragment keeps the interceptor returned then,
      // not a provider, so later changes to the binding do not reach an already injected
      // fragment.
      ProfileFragment_MembersInjector.injectUserAgentInterceptor(fragment,
          DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      // The fragment holds the preferences object taken from the shared provider at
      // injection time.
      ProfileFragment_MembersInjector.injectPreferences(fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return fragment;
    }
  }

  /**
   * Builds one edit subcomponent for each fragment instance passed in.
   */
  private final class ProfileEditFragmentSubcomponentFactory
      implements HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent create(ProfileEditFragment fragment) {
      // A null fragment fails here with NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(fragment);
      return new ProfileEditFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Graph for one ProfileEditFragment. Each instance builds its own providers in initialize, so
   * nothing wired here is shared with another fragment's subcomponent.
   */
  private final class ProfileEditFragmentSubcomponentImpl
      implements HomeModule_BindProfileEdit.ProfileEditFragmentSubcomponent {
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

    private ProfileEditFragmentSubcomponentImpl(ProfileEditFragment fragment) {

      initialize(fragment);
    }

    /**
     * The 19 passed to newMapBuilder sizes the map for the 19 entries below. Keep it in step when
     * a view model is added or removed. The raw Provider casts are needed because a
     * Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. Keys are classes,
     * so each view model class may appear once.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * A new map and a new ViewModelFactory are built on every call. Each injection therefore gets
     * its own factory instance.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the current value of the fields it is given. A
     * view model provider assigned before its repository would hold null and fail on get(). For
     * example, searchViewModelProvider needs searchRepositoryProvider and
     * profileRepositoryProvider to be assigned first. followerRepositoryProvider must come before
     * the feed, upload, comments, follower, chat and select-friend view models.
     * qRRepositoryProvider must come before newGiftViewModelProvider.
     */
    private void initialize(final ProfileEditFragment fragment) {
      // The Retrofit, SharedPreferences and Moshi providers are read from the enclosing component
      // at this point. They must already be assigned when this subcomponent is constructed, or the
      // repositories capture null.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      // LoginViewModel takes Moshi directly as well as through its repository.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);

      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      // This uses two repositories, so both are assigned above.
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(
              searchRepositoryProvider,
              profileRepositoryProvider);

      this.cameraRepositoryProvider =
          CameraRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      // profileRepositoryProvider is reused by the search, follower and notifications view models.
      // It is assigned once, before all of them.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      // This repository also takes the database provider, unlike the search, gift and comments
      // repositories.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      // Needs the newsfeed, gift and follower repositories assigned above, plus Moshi and
      // SharedPreferences from the root.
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
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      // Reads newsfeedRepositoryProvider, which is assigned earlier for the feed view model.
      this.walletViewModelProvider =
          WalletViewModel_Factory.create(
              walletRepositoryProvider,
              newsfeedRepositoryProvider);

      this.settingRepositoryProvider =
          SettingRepository_Factory.create(
              provideRetrofitProvider,
              provideDatabaseProvider,
              provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider =
          QRRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider,
              provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider =
          CommentsRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      // This is the widest view model here. All four repositories it takes must be assigned before
      // this line.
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
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.notificationsViewModelProvider =
          NotificationsViewModel_Factory.create(
              notificationsRepositoryProvider,
              profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider =
          AllGiftViewModel_Factory.create(
              giftRepositoryProvider,
              newsfeedRepositoryProvider,
              provideMoshiProvider);

      // Depends on qRRepositoryProvider, which is assigned above for QRPayViewModel.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              provideRetrofitProvider,
              provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point called with the fragment to fill in. Members are set only when this runs, so the
     * fragment cannot use them in its constructor.
     */
    @Override
    public void inject(ProfileEditFragment fragment) {
      injectProfileEditFragment(fragment);
    }

    /**
     * Fields are injected in a fixed order: the Android injector, then the view model factory,
     * then preferences. Returns the same instance it was given.
     */
    private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
      // Uses the enclosing component's dispatching injector, so fragments nested in this one
      // resolve through the same root graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // A fresh ViewModelFactory is built for this injection and backed by this subcomponent's
      // providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Preferences are resolved with get() at injection time, not when the subcomponent is built.
      ProfileEditFragment_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Entry point that the Android injection machinery uses to obtain a settings subcomponent for
   * one fragment.
   */
  private final class SettingsFragmentSubcomponentFactory implements HomeModule_BindSettings.SettingsFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindSettings.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      // A null fragment fails here with a NullPointerException before any provider graph is built.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Builds its own provider graph for SettingsFragment. A new instance, with new provider fields,
   * is made each time the factory's create is called.
   */
  private final class SettingsFragmentSubcomponentImpl implements HomeModule_BindSettings.SettingsFragmentSubcomponent {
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

    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed here is a size hint that matches the 19 entries below. Raise it when a
      // ViewModel is added so the count stays in step with the puts.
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
     * Creates a new factory over a freshly built map on every call. The fragment keeps whichever
     * instance it was given at injection.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsFragment fragment) {
      // Order matters here. Each factory receives the current value of the provider fields passed
      // to it, so every provider has to be assigned before any later line uses it. For example,
      // searchViewModelProvider takes searchRepositoryProvider and profileRepositoryProvider, both
      // set above it. Moving it above profileRepositoryProvider would pass null.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // This line pulls in three repository providers assigned above and two provider fields of
      // the enclosing component. The same followerRepositoryProvider instance also feeds upload,
      // comments, follower, chat and select-friend.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    /**
     * Returns the same instance it was given, after all members are set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The injection order follows the field setters. Every value, including the
      // ViewModelFactory, is obtained once at injection time and stored on the fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // get() is called here, so the fragment holds the SharedPreferences and RequestInterceptor
      // objects themselves, not their providers.
      SettingsFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      SettingsFragment_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  // Each call creates a new subcomponent, so no provider state carries over from one fragment to
  // the next.
  private final class LikesUserFragmentSubcomponentFactory implements HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindLikesUser.LikesUserFragmentSubcomponent create(LikesUserFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any provider graph is
      // built.
      Preconditions.checkNotNull(fragment);
      return new LikesUserFragmentSubcomponentImpl(fragment);
    }
  }

  // This is a per-fragment graph. Each LikesUserFragment gets its own set of repository and view
  // model providers, built from the component-wide Retrofit, database, preferences and Moshi
  // providers.
  private final class LikesUserFragmentSubcomponentImpl implements HomeModule_BindLikesUser.LikesUserFragmentSubcomponent {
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
     * The whole provider graph is wired in the constructor, before inject is called, so injection
     * only reads fully assigned fields.
     */
    private LikesUserFragmentSubcomponentImpl(LikesUserFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Each view model provider is cast to a raw Provider because a Provider<LoginViewModel> is
      // not a Provider<ViewModel> in Java generics. The builder is sized for 19 entries, which
      // matches the number of put calls, so adding or removing a view model means changing both
      // together.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // A new factory and a new map are built on every call, so each injection gets its own
      // ViewModelFactory instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * None of these providers is wrapped for caching, so every get() builds a new object. For
     * example, FeedViewModel and CommentsViewModel each get their own FollowerRepository instance
     * rather than sharing one.
     */
    private void initialize(LikesUserFragment fragment) {

      // Each provider here receives the provider references that exist when it is created. A
      // repository provider must therefore be assigned before any view model provider that takes
      // it; if that order were reversed, the view model factory would hold null and fail on its
      // first get().
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      // Search needs both the search and profile repository providers, so this line must stay
      // below both of those assignments.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);

      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // The follower repository feeds upload, feed, comments, follower, chat and select-friend
      // view models. It has to stay ahead of every one of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // FeedViewModel takes the newsfeed, gift and follower repositories. All three must be
      // assigned above this line.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);

      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);

      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // CommentsViewModel takes six inputs, including the follower, newsfeed and gift repositories
      // assigned earlier in this method.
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
    public void inject(LikesUserFragment fragment) {
      injectLikesUserFragment(fragment);
    }

    /**
     * Fields are injected from the base types down: the Android injector first, then the view
     * model factory, then the preferences declared on LikesUserFragment itself.
     */
    private LikesUserFragment injectLikesUserFragment(LikesUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // The preferences are read once, at injection time, and the fragment keeps that instance.
      // This uses the outer component's provider, which is shared across subcomponents.
      LikesUserFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per TagResultFragment instance. Each call therefore runs initialize
   * again and creates a fresh set of providers.
   */
  private final class TagResultFragmentSubcomponentFactory
      implements HomeModule_BindTagResult.TagResultFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindTagResult.TagResultFragmentSubcomponent create(TagResultFragment fragment) {
      // A null fragment fails here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(fragment);
      return new TagResultFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph for TagResultFragment. Each instance builds its own provider chain on top
   * of the root providers, so no provider object is shared between two of these subcomponents.
   */
  private final class TagResultFragmentSubcomponentImpl
      implements HomeModule_BindTagResult.TagResultFragmentSubcomponent {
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

    private TagResultFragmentSubcomponentImpl(TagResultFragment fragment) {
      initialize(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed here sizes the map for the 19 entries below; keep it in step when a view
      // model is added or removed. The raw (Provider) casts are needed because
      // Provider<LoginViewModel> is not a Provider<ViewModel> in Java's generics.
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
     * A new ViewModelFactory is built on every call, but its map holds the provider objects
     * assigned once in initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each create(...) captures the field values at the moment of the call.
     * Every provider passed as an argument must therefore be assigned on an earlier line, or a
     * null would be captured. For example, searchViewModelProvider needs both
     * searchRepositoryProvider and profileRepositoryProvider set above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TagResultFragment fragment) {
      // The Retrofit, SharedPreferences and Moshi providers come from the enclosing component's
      // fields, which must already be set when this runs.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);

      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // ProfileRepository is used by the search, profile, follower and notification view models,
      // so it must stay above all four.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);

      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // FollowerRepository feeds six view models below: feed, upload, comments, follower, chat and
      // select-friend. Keep it above the first of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      // This is the widest dependency set in the chain. It needs the newsfeed, gift and follower
      // repositories, all assigned on earlier lines.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);

      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);

      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);

      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      // This needs the comments, follower, newsfeed and gift repositories, so it has to come after
      // all four.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);

      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);

      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);

      // This mixes the gift and QR repositories. Both are assigned earlier in this method.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(TagResultFragment fragment) {
      injectTagResultFragment(fragment);
    }

    /**
     * Members are set from the most general type down. The fragment's own preferences field is set
     * last, after the fields from DaggerFragment and AbsBaseFragment. The same instance is
     * returned so the call can be chained.
     */
    private TagResultFragment injectTagResultFragment(TagResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Each injection gets its own factory instance, built over this subcomponent's providers.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // SharedPreferences is resolved at injection time, not captured when the subcomponent is
      // built.
      TagResultFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * This factory is the only place shown that builds a WalletFragmentSubcomponentImpl, and it does
   * so only after the null check passes.
   */
  private final class WalletFragmentSubcomponentFactory implements HomeModule_BindWalletFragment.WalletFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindWalletFragment.WalletFragmentSubcomponent create(WalletFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new WalletFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Each instance builds its own repository and view model providers in initialize. Its inject
   * method applies them to one WalletFragment.
   */
  private final class WalletFragmentSubcomponentImpl implements HomeModule_BindWalletFragment.WalletFragmentSubcomponent {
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
     * The constructor runs initialize, so every provider field is set before inject can be called.
     * The fragment argument is only passed on, not kept in a field.
     */
    private WalletFragmentSubcomponentImpl(WalletFragment fragment) {
      initialize(fragment);
    }

    /**
     * This maps each view model class to the provider that builds it. ViewModelFactory receives
     * this map as its only argument.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed here matches the 19 put calls below. Adding a view model means adding its
      // provider field, assigning it in initialize, adding a put here and raising this count.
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
     * A new factory is built on every call, so each injected fragment gets its own factory over
     * the same provider fields.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each create call receives the current value of the fields it is given, so a repository
     * provider must be assigned before any view model provider that uses it. For example,
     * searchViewModelProvider needs profileRepositoryProvider, so that assignment must come first.
     */
    private void initialize(final WalletFragment fragment) {
      // The provider fields used here without a qualifier resolve to the enclosing component's
      // fields, the same ones other lines reach through DaggerApp_Component.this.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);

      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);

      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider,DaggerApp_Component.this.provideSharedPrefsProvider);

      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

        this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);

      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);

      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);

      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // The follower repository provider is shared by the feed, upload, comments, follower, chat
      // and select-friend view models, so it must stay above all of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      // The feed view model draws on three repositories, so newsfeed, gift and follower providers
      // must all be assigned above this line.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);

      // The wallet repository receives the database provider as well as Retrofit and shared
      // preferences. WalletViewModel below also takes the newsfeed repository, so that provider
      // must already be assigned.
      this.walletRepositoryProvider =  WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.walletViewModelProvider =  WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);

      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);

      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);

      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,DaggerApp_Component.this.provideSharedPrefsProvider);

      // The comments view model takes the comments, follower, newsfeed and gift repositories, so
      // all four must be assigned before this line.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,followerRepositoryProvider, newsfeedRepositoryProvider,giftRepositoryProvider,DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);

      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,DaggerApp_Component.this.provideSharedPrefsProvider);

      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,profileRepositoryProvider);

      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);

      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,newsfeedRepositoryProvider,DaggerApp_Component.this.provideMoshiProvider);

      // This provider needs both the gift and QR repository providers, so it must come after both
      // assignments.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);

    }

    @Override
    public void inject(WalletFragment fragment) {
      injectWalletFragment(fragment);
    }

    /**
     * Steps run in order from the most basic type to WalletFragment: the base fragment's injector,
     * then the view model factory, then the fragment's own fields. The shared preferences and
     * interceptor are read with get() at injection time, not when the subcomponent is built.
     */
    private WalletFragment injectWalletFragment(WalletFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The field name VIEW_MODEL_FACTORY is kept as it stands. Each call to getViewModelFactory
      // gives this fragment a newly built factory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      WalletFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      WalletFragment_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Creates the per-fragment subcomponent for RequestVipFragment. It is an inner class so that the
   * subcomponent it returns can reach the enclosing component's shared providers.
   */
  private final class RequestVipFragmentSubcomponentFactory implements HomeModule_BindRequestVip.RequestVipFragmentSubcomponent.Factory {
    @Override
    public HomeModule_BindRequestVip.RequestVipFragmentSubcomponent create(RequestVipFragment instance
    ) {
      // A null fragment fails here with a NullPointerException, before any providers are built for
      // it.
      Preconditions.checkNotNull(instance);
      // Each call creates a new subcomponent tied to this one fragment instance, so view-model
      // wiring is never reused across fragments.
      return new RequestVipFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment subcomponent for RequestVipFragment. It builds its own providers for every
   * repository and view model from the four app-wide providers of the enclosing component.
   */
  private final class RequestVipFragmentSubcomponentImpl implements HomeModule_BindRequestVip.RequestVipFragmentSubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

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
     * All provider wiring happens here, once per subcomponent. Later inject calls only read the
     * fields.
     */
    private RequestVipFragmentSubcomponentImpl(RequestVipFragment instance) {

      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the view-model classes and values are their providers. The raw (Provider) casts
      // are needed because Java generics are invariant: a Provider<LoginViewModel> is not a
      // Provider<ViewModel>. The 19 passed to newMapBuilder matches the 19 put calls, so adding or
      // removing a view model here means changing that count too. Each class may appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * A new ViewModelFactory, backed by a freshly built map, is created on every call. Each
     * injected fragment therefore gets its own factory. The view-model providers themselves are
     * the ones created once in initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Runs once, from the constructor, before inject can be called. Every provider field in this
     * class is filled here and never reassigned afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RequestVipFragment instance) {
      // Order matters here. Each _Factory.create call receives the current value of the fields
      // passed to it. A provider field must therefore be assigned before any later line passes it
      // on. For example, profileRepositoryProvider is set on the line before
      // searchViewModelProvider uses it; swapping those two lines would hand the search factory a
      // null.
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
      // FeedViewModel and CommentsViewModel take the same repository providers as several other
      // view models. The providers are not wrapped in any caching here, so whether instances are
      // shared depends on the repository factories themselves.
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
    public void inject(RequestVipFragment arg0) {
      // The returned instance is not needed here, because injection mutates the fragment in place.
      injectRequestVipFragment(arg0);
    }

    /**
     * Fills the fields the fragment's base classes expose for injection and leaves the rest of the
     * fragment untouched.
     */
    private RequestVipFragment injectRequestVipFragment(RequestVipFragment instance) {
      // The fragment receives the component's dispatching injector first and then the view-model
      // factory. Both calls write into the given instance, which is returned unchanged.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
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

  /**
   * Creates one subcomponent per BragDetailFragment instance passed in.
   */
  private final class BragDetailFragmentSubcomponentFactory
      implements BragModule_BindBragDetail.BragDetailFragmentSubcomponent.Factory {
    @Override
    public BragModule_BindBragDetail.BragDetailFragmentSubcomponent create(BragDetailFragment fragment) {
      // A null fragment is rejected here, before any providers are wired.
      Preconditions.checkNotNull(fragment);
      return new BragDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment object graph for BragDetailFragment. It builds its own repository and view model
   * providers on top of the four root providers.
   */
  private final class BragDetailFragmentSubcomponentImpl
      implements BragModule_BindBragDetail.BragDetailFragmentSubcomponent {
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
     * Provider wiring happens once, here, for each subcomponent instance. A new BragDetailFragment
     * gets a new subcomponent and therefore a separate set of providers.
     */
    private BragDetailFragmentSubcomponentImpl(BragDetailFragment fragment) {
      initialize(fragment);
    }

    // Maps each view model class to the provider that builds it, for the ViewModelFactory.
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 19 equals the number of put calls. Adding a view model means adding a
      // field, a line in initialize() and a put here. The raw (Provider) casts are needed because
      // Provider<LoginViewModel> is not a Provider<ViewModel> under Java's invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Each call builds a new ViewModelFactory over a new map, but the providers inside it are the
     * same for this subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each create() call captures the provider references as they are at that
     * moment, so every repository provider has to be assigned before the view model providers that
     * take it. For example, feedViewModelProvider needs newsfeed, gift and follower repository
     * providers to be set first. Moving a view model line above its repository line would capture
     * null.
     */
    private void initialize(final BragDetailFragment fragment) {
      // None of the providers built here is wrapped for caching. Each get() on a view model
      // provider therefore builds fresh repository instances as well.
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
      // followerRepositoryProvider is shared by the feed, upload, comments, follower, chat and
      // select-friend view models. It must stay above all of them.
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
      // This view model takes the most inputs: four repository providers plus the root Moshi and
      // SharedPreferences providers. Every repository provider it uses is assigned on an earlier
      // line.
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
    public void inject(BragDetailFragment fragment) {
      injectBragDetailFragment(fragment);
    }

    /**
     * Members are set in base-class-first order. First the DaggerFragment injector, then the
     * AbsBaseFragment view model factory, then the fragment's own preferences.
     */
    private BragDetailFragment injectBragDetailFragment(BragDetailFragment fragment) {
      // The fragment receives the root component's dispatching injector, so its own child
      // fragments are injected from the root graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // View models are not built here. The factory only calls a provider when the fragment asks
      // it for a given class.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      // Unlike the view model providers, SharedPreferences is resolved immediately with get(). A
      // failure in that provider therefore surfaces during injection.
      BragDetailFragment_MembersInjector.injectPreferences(fragment, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return fragment;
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

  private final class CommentsFragmentSubcomponentFactory
      implements CommentsModule_BindComments.CommentsFragmentSubcomponent.Factory {
    @Override
    public CommentsModule_BindComments.CommentsFragmentSubcomponent create(CommentsFragment fragment) {
      // A null fragment throws here, before any providers are wired.
      Preconditions.checkNotNull(fragment);
      return new CommentsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph for a comments screen. Each instance wires its own providers in initialize,
   * so state held by one comments fragment's providers is not seen by another's.
   */
  private final class CommentsFragmentSubcomponentImpl
      implements CommentsModule_BindComments.CommentsFragmentSubcomponent {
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
     * All provider fields must be set before inject runs. The view-model map reads them, and a
     * field left unset would put a null provider into the map.
     */
    private CommentsFragmentSubcomponentImpl(CommentsFragment commentsFragment) {
      initialize(commentsFragment);
    }

    /**
     * Builds a new factory on every call. Each injected fragment gets its own factory over the
     * same provider map.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The capacity of 19 matches the number of put calls. Adding or removing a view model should
     * change both. The raw Provider casts are needed because Java generics are invariant: a
     * Provider<LoginViewModel> is not a Provider<ViewModel>, so it cannot be put into this map
     * without them.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Constructs a fresh repository on each call instead of going through
     * newsfeedRepositoryProvider. The feed view model built by getFeedViewModel therefore has its
     * own repository instances.
     */
    private NewsfeedRepository getNewsfeedRepository() {
      return new NewsfeedRepository(DaggerApp_Component.this.provideRetrofitProvider.get(), DaggerApp_Component.this.provideSharedPrefsProvider.get(), DaggerApp_Component.this.provideMoshiProvider.get());
    }

    private GiftRepository getGiftRepository() {
      return new GiftRepository(DaggerApp_Component.this.provideRetrofitProvider.get(), DaggerApp_Component.this.provideSharedPrefsProvider.get());
    }

    /**
     * Takes the database in addition to HTTP and preferences. The argument order here must match
     * the constructor: retrofit, database, preferences.
     */
    private FollowerRepository getFollowerRepository() {
      return new FollowerRepository(DaggerApp_Component.this.provideRetrofitProvider.get(), DaggerApp_Component.this.provideDatabaseProvider.get(), DaggerApp_Component.this.provideSharedPrefsProvider.get());
    }

    /**
     * Built directly rather than from feedViewModelProvider. The constructor takes only four
     * arguments. The preferences are set afterwards by injectFeedViewModel, so the constructor
     * body cannot see them yet.
     */
    private FeedViewModel getFeedViewModel() {
      return injectFeedViewModel(FeedViewModel_Factory.newInstance(getNewsfeedRepository(), getGiftRepository(), DaggerApp_Component.this.provideMoshiProvider.get(), getFollowerRepository()));
    }

    /**
     * Order matters. Each repository provider is assigned before any view-model provider that
     * takes it, because the factories capture the field value at the time of the call. For
     * example, followerRepositoryProvider is set before the upload, comments, follower, chat and
     * select-friend view models that use it. Moving a repository line below its first user would
     * hand that factory a null provider.
     */
    private void initialize(CommentsFragment commentsFragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // ProfileRepository is shared by the search, profile, follower and notifications view
      // models.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Unlike the other view-model factories, this one also takes the preferences provider. They
      // are set as a member on FeedViewModel and are not a constructor argument, matching
      // injectFeedViewModel.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The wallet view model also reads the news feed repository.
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The comments view model depends on four repositories plus JSON and preferences. All of
      // them must be wired above this line.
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
     * Entry point used when the comments fragment is attached. It fills every injectable field on
     * the fragment.
     */
    @Override
    public void inject(CommentsFragment fragment) {
      injectCommentsFragment(fragment);
    }

    /**
     * Sets the preferences after construction. Any FeedViewModel built without passing through
     * here has null preferences.
     */
    private FeedViewModel injectFeedViewModel(FeedViewModel instance) {
      FeedViewModel_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }

    /**
     * Superclass members are set first: the android injector, then the base fragment's view-model
     * factory. After that come the fragment's own preferences and feed view model. Each call
     * creates a new factory and a new FeedViewModel with fresh repositories.
     */
    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      CommentsFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      CommentsFragment_MembersInjector.injectNewsFeedViewModel(instance, getFeedViewModel());
      return instance;
    }
  }

  private final class NestedCommentsFragmentSubcomponentFactory implements CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory {
    @Override
    public CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent create(NestedCommentsFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is created.
      Preconditions.checkNotNull(fragment);
      return new NestedCommentsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * A new instance is made for each NestedCommentsFragment passed to the factory. It builds its
   * own set of repository and view model providers, so these provider objects are not shared with
   * other fragments' subcomponents. Only the four app-wide providers of the outer class are
   * shared.
   */
  private final class NestedCommentsFragmentSubcomponentImpl implements CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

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
     * The constructor is private, and the only shown caller is the factory's create. All provider
     * fields are filled before the instance is returned.
     */
    private NestedCommentsFragmentSubcomponentImpl(NestedCommentsFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The map holds exactly 19 entries, matching the capacity passed to the builder. Adding a
      // view model means adding a put here and raising the count. Each view model's class is its
      // key, mapped to the provider that builds it. The raw Provider cast is needed because Java
      // generics are invariant, so a Provider<LoginViewModel> is not a Provider<ViewModel>.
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
     * Every call builds a new map and a new ViewModelFactory. Each injected fragment gets its own
     * factory instance, but the providers inside it are the ones held by this subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields
     * passed to it, not a later one. A provider must therefore be assigned before any line that
     * passes it on. For example, profileRepositoryProvider is set before searchViewModelProvider,
     * followerViewModelProvider and notificationsViewModelProvider use it. If a view model line
     * moved above its repository line, that factory would receive null.
     */
    private void initialize(NestedCommentsFragment fragment) {
      // Repositories are built from the outer component's Retrofit, SharedPreferences, Moshi and
      // database providers. View models are built from the repository providers of this
      // subcomponent.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider,
          profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The feed view model takes three repository providers plus the shared Moshi and
      // SharedPreferences providers. The same follower, gift and newsfeed provider objects are
      // also passed to other view models below.
      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The upload view model reuses the camera and follower repository providers created for
      // other view models. It does not get providers of its own.
      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The wallet view model reads from both the wallet and the newsfeed repository providers.
      walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider,
          newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // The comments view model depends on four repositories and two app-wide providers. All four
      // repository providers must already be assigned above this line.
      commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,
          followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider,
          profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,
          profileRepositoryProvider);
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,
          newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // The new-gift view model also depends on the QR repository. qRRepositoryProvider must stay
      // assigned above this line.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(NestedCommentsFragment fragment) {
      // The returned fragment is ignored. Injection works by setting fields on the same object
      // that was passed in.
      injectNestedCommentsFragment(fragment);
    }

    /**
     * Fields are set in this order: the Android injector, the view model factory, then the
     * preferences. All three are in place once inject returns.
     */
    private NestedCommentsFragment injectNestedCommentsFragment(NestedCommentsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      // get() is called now, at injection time. The fragment keeps the SharedPreferences value
      // resolved at this moment, not the provider.
      NestedCommentsFragment_MembersInjector.injectPreferences(fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      // Returns the same object that was passed in, not a copy.
      return fragment;
    }
  }

  /**
   * Factory the Android injector uses to make one UserListFragmentSubcomponentImpl per fragment
   * instance.
   */
  private final class UserListFragmentSubcomponentFactory
      implements FollowerModule_BindUserList.UserListFragmentSubcomponent.Factory {
    @Override
    public FollowerModule_BindUserList.UserListFragmentSubcomponent create(UserListFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null fragment
      // fails at creation instead of later inside initialize or inject.
      Preconditions.checkNotNull(fragment);
      return new UserListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Graph used to inject one UserListFragment. It wires its own repository and view model
   * providers on top of the outer base providers. Nothing here is shared with
   * NestedCommentsFragmentSubcomponentImpl except those base providers.
   */
  private final class UserListFragmentSubcomponentImpl
      implements FollowerModule_BindUserList.UserListFragmentSubcomponent {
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
     * The constructor only runs initialize, so every provider field is set before inject can
     * be called on this instance.
     */
    private UserListFragmentSubcomponentImpl(UserListFragment userListFragment) {
      initialize(userListFragment);
    }

    /**
     * Maps each view model class to the provider that builds it. ViewModelFactory looks
     * classes up in this map. A view model class left out here cannot be served to this
     * fragment.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The 19 is the expected entry count and matches the puts below. Adding or removing a
      // view model should change it too.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
          .put(
              RedeemedGiftViewModel.class,
              (Provider) redeemedGiftViewModelProvider)
          .put(
              HistoryGiftViewModel.class,
              (Provider) historyGiftViewModelProvider)
          .put(
              SelectFriendViewModel.class,
              (Provider) selectFriendViewModelProvider)
          .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider)
          .build();
    }

    /**
     * Builds a new factory, and a new map, on every call. It is called once per injection in
     * injectUserListFragment.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout. Each create call takes the provider fields as they are at that
     * moment. Any field used as an argument must be assigned on an earlier line, or the
     * factory would hold null and fail when get() is called. For example,
     * searchViewModelProvider needs both searchRepositoryProvider and
     * profileRepositoryProvider above it.
     */
    private void initialize(final UserListFragment userListFragment) {
      // None of these providers is wrapped in a caching provider. Each get() on a repository
      // provider therefore builds a new repository, and view models built separately do not
      // share one.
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
      // The profile repository is the one repository in this set that takes all four base
      // providers.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);
      // Uses profileRepositoryProvider, so it must stay below that assignment.
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(
              searchRepositoryProvider, profileRepositoryProvider);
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
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // The follower repository feeds feed, upload, comments, follower, chat and
      // select-friend view models. It must be assigned before the first of those,
      // feedViewModelProvider.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      // The feed view model depends on three repositories assigned above (newsfeed, gift,
      // follower) plus Moshi and shared preferences from the outer graph.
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
      // Reuses newsfeedRepositoryProvider, so wallet data and feed data come from the same
      // provider object.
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
      // The comments view model pulls in four repositories. Comments, follower, newsfeed and
      // gift must all be assigned above this line.
      this.commentsViewModelProvider =
          CommentsViewModel_Factory.create(
              commentsRepositoryProvider,
              followerRepositoryProvider,
              newsfeedRepositoryProvider,
              giftRepositoryProvider,
              DaggerApp_Component.this.provideMoshiProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider =
          FollowerViewModel_Factory.create(
              followerRepositoryProvider, profileRepositoryProvider);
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
      // Needs qRRepositoryProvider, which is set further up for the QR pay view model.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // The credit card repository is built last because only creditCardViewModelProvider
      // uses it.
      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point for members injection of a UserListFragment created by the Android side.
     */
    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }

    /**
     * First the fragment receives the dispatching injector from the outer graph, so its own
     * child fragments can be injected. Then it receives the view model factory through the
     * base fragment injector. The instance is returned as is.
     */
    private UserListFragment injectUserListFragment(UserListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // A fresh ViewModelFactory is built for this fragment from this subcomponent's map.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class GalleryFragmentSubcomponentFactory implements CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindGallery.GalleryFragmentSubcomponent create(GalleryFragment galleryFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(galleryFragment);
      return new GalleryFragmentSubcomponentImpl(galleryFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the GalleryFragment unchanged.
  private final class GalleryFragmentSubcomponentImpl implements CameraModule_BindGallery.GalleryFragmentSubcomponent {
    private GalleryFragmentSubcomponentImpl(GalleryFragment galleryFragment) {
    }

    @Override
    public void inject(GalleryFragment galleryFragment) {
    }
  }

  private final class FilterFragmentSubcomponentFactory implements CameraModule_BindFilter.FilterFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindFilter.FilterFragmentSubcomponent create(FilterFragment filterFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(filterFragment);
      return new FilterFragmentSubcomponentImpl(filterFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the FilterFragment unchanged.
  private final class FilterFragmentSubcomponentImpl implements CameraModule_BindFilter.FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment filterFragment) {
    }

    @Override
    public void inject(FilterFragment filterFragment) {
    }
  }

  private final class FrameFragmentSubcomponentFactory implements CameraModule_BindFrame.FrameFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindFrame.FrameFragmentSubcomponent create(FrameFragment frameFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(frameFragment);
      return new FrameFragmentSubcomponentImpl(frameFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the FrameFragment unchanged.
  private final class FrameFragmentSubcomponentImpl implements CameraModule_BindFrame.FrameFragmentSubcomponent {
    private FrameFragmentSubcomponentImpl(FrameFragment frameFragment) {
    }

    @Override
    public void inject(FrameFragment frameFragment) {
    }
  }

  private final class StickerFragmentSubcomponentFactory implements CameraModule_BindSticker.StickerFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindSticker.StickerFragmentSubcomponent create(StickerFragment stickerFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(stickerFragment);
      return new StickerFragmentSubcomponentImpl(stickerFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the StickerFragment unchanged.
  private final class StickerFragmentSubcomponentImpl implements CameraModule_BindSticker.StickerFragmentSubcomponent {
    private StickerFragmentSubcomponentImpl(StickerFragment stickerFragment) {
    }

    @Override
    public void inject(StickerFragment stickerFragment) {
    }
  }

  private final class StickerFrameFragmentSubcomponentFactory implements CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent create(StickerFrameFragment stickerFrameFragment) {
      // Null is rejected here, even though the subcomponent built next ignores its argument.
      Preconditions.checkNotNull(stickerFrameFragment);
      return new StickerFrameFragmentSubcomponentImpl(stickerFrameFragment);
    }
  }

  // This subcomponent holds no providers, and inject leaves the StickerFrameFragment unchanged.
  // The fragment receives no members from this graph.
  private final class StickerFrameFragmentSubcomponentImpl implements CameraModule_BindStickerFrame.StickerFrameFragmentSubcomponent {
    private StickerFrameFragmentSubcomponentImpl(StickerFrameFragment stickerFrameFragment) {
    }

    /**
     * Intentionally a no-op: the argument is accepted only to satisfy the subcomponent interface.
     */
    @Override
    public void inject(StickerFrameFragment stickerFrameFragment) {
    }
  }

  // Creates one UploadFragmentSubcomponentImpl per call. Nothing is cached between calls.
  private final class UploadFragmentSubcomponentFactory implements CameraModule_BindUpload.UploadFragmentSubcomponent.Factory {
    @Override
    public CameraModule_BindUpload.UploadFragmentSubcomponent create(UploadFragment uploadFragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(uploadFragment);
      return new UploadFragmentSubcomponentImpl(uploadFragment);
    }
  }

  // Holds the object graph for one UploadFragment. Each instance builds its own repository and
  // view-model providers in initialize, so two injected fragments do not share these provider
  // objects. Nothing here wraps them for reuse.
  private final class UploadFragmentSubcomponentImpl implements CameraModule_BindUpload.UploadFragmentSubcomponent {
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
     * All provider wiring happens once, at construction. inject can then be called without redoing
     * initialize.
     */
    private UploadFragmentSubcomponentImpl(UploadFragment uploadFragment) {

      initialize(uploadFragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) casts are required because a Provider<LoginViewModel> is not a
      // Provider<ViewModel> under Java generics; the class-level "unchecked"/"rawtypes"
      // suppression exists for these casts. The 19 passed to newMapBuilder matches the 19 put
      // calls below. Adding a view model takes three edits: a field, an assignment in initialize,
      // and a put here, with the count raised to match. Each class key should appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // A new map and a new ViewModelFactory are built on every call. Each injectUploadFragment
      // call therefore hands its fragment a separate factory instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadFragment uploadFragment) {
      // Order matters in this method. Each create call receives a field's value at the moment of
      // the call, not a live reference to the field. A view-model line moved above the repository
      // line it reads would capture null. Every repository is therefore assigned before the first
      // view model that takes it; for example, followerRepositoryProvider comes before
      // feedViewModelProvider, uploadViewModelProvider, commentsViewModelProvider,
      // followerViewModelProvider, chatViewModelProvider and selectFriendViewModelProvider.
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

    /**
     * Public entry point for the fragment. It discards the instance returned by
     * injectUploadFragment, since the caller already holds the fragment.
     */
    @Override
    public void inject(UploadFragment uploadFragment) {
      injectUploadFragment(uploadFragment);
    }

    /**
     * Members are set in a fixed order: the Android injector first, then the view-model factory,
     * then SharedPreferences. The preferences come from the outer provider's get() at injection
     * time rather than through a factory field. The same instance is returned so callers can
     * chain.
     */
    private UploadFragment injectUploadFragment(UploadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Unlike the view models, this goes straight to the outer SharedPreferences provider. The
      // fragment gets whatever that provider returns when inject runs, not a value captured in
      // initialize.
      UploadFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  // A non-static inner class, so the subcomponents it creates can read the enclosing component's
  // root providers.
  private final class UploadStoriesFragmentSubcomponentFactory implements StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent.Factory {
    @Override
    public StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent create(
        UploadStoriesFragment fragment) {
      // A null fragment fails here with a NullPointerException before any wiring is done.
      Preconditions.checkNotNull(fragment);
      return new UploadStoriesFragmentSubcomponentImpl(fragment);
    }
  }

  // Each instance owns its own 32 providers (13 repositories, 19 view models), built from the
  // enclosing component's shared Retrofit, database, preferences and Moshi providers. The upload
  // subcomponent below declares the same set, so a dependency change made in one should be made in
  // the other.
  private final class UploadStoriesFragmentSubcomponentImpl implements StoriesModule_BindUpload.UploadStoriesFragmentSubcomponent {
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

    private UploadStoriesFragmentSubcomponentImpl(UploadStoriesFragment uploadStoriesFragment) {

      // Wiring happens once per subcomponent. Only providers are built here; no repository or view
      // model exists until a provider's get is called.
      initialize(uploadStoriesFragment);
    }

    /**
     * Keys are view model classes and values are their providers. A class missing here has no
     * provider in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds 19 entries, matching the capacity passed to newMapBuilder; add or remove a capacity
      // count together with a put. The raw (Provider) casts are needed because
      // Provider<LoginViewModel> is not a Provider<ViewModel> in Java generics. The map is rebuilt
      // on every call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Every injection gets a new factory over the same providers held by this subcomponent
      // instance.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadStoriesFragment uploadStoriesFragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Moshi comes straight from the enclosing component, not through a repository.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Needs both search and profile repositories, which is why the profile repository is
      // assigned before this line.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Takes five dependencies; both newsfeedRepositoryProvider and followerRepositoryProvider
      // must already be assigned above.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera and follower repository providers of this subcomponent rather than new
      // ones.
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on the newsfeed repository as well as the wallet repository, so both lines must
      // stay above this one.
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // The widest view model here: four repositories plus Moshi and preferences, all of which
      // must precede this line.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Needs the QR repository, assigned at the QR lines above.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    @Override
    public void inject(UploadStoriesFragment fragment) {
      // The instance returned by the helper is discarded; the fragment passed in is the one
      // modified.
      injectUploadStoriesFragment(fragment);
    }

    /**
     * Returns the same instance it was given, after setting its members.
     */
    private UploadStoriesFragment injectUploadStoriesFragment(UploadStoriesFragment instance) {
      // Each of the three calls sets a member on the fragment at a different class level. Every
      // inject call sets each one again.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // No field of this name exists in this class, so this reads the enclosing component's
      // preferences provider and resolves it at injection time.
      UploadStoriesFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Builds a BaseCameraFragment subcomponent and rejects a null fragment with
   * NullPointerException.
   */
  private final class BaseCameraFragmentSubcomponentFactory implements MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory {
    @Override
    public MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent create(BaseCameraFragment instance) {
    Preconditions.checkNotNull(instance);
    return new BaseCameraFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no providers. The fragment passed in is not stored.
   */
  private final class BaseCameraFragmentSubcomponentImpl implements MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent {
    private BaseCameraFragmentSubcomponentImpl(BaseCameraFragment fragment) {
    
    }

    /**
     * Leaves the fragment's fields as they are, since this subcomponent supplies nothing.
     */
    @Override
    public void inject(BaseCameraFragment fragment) {
    }
  }

  /**
   * Builds a StillshotPreviewFragment subcomponent and rejects a null fragment with
   * NullPointerException.
   */
  private final class StillshotPreviewFragmentSubcomponentFactory implements MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent.Factory {
    @Override
    public MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent create(StillshotPreviewFragment instance) {
    Preconditions.checkNotNull(instance);
    return new StillshotPreviewFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no providers. The fragment passed in is not stored.
   */
  private final class StillshotPreviewFragmentSubcomponentImpl implements MaterialCameraModule_BindStillshotPreviewFragment.StillshotPreviewFragmentSubcomponent {
    private StillshotPreviewFragmentSubcomponentImpl(StillshotPreviewFragment fragment) {
    
    }

    /**
     * Leaves the fragment's fields as they are, since this subcomponent supplies nothing.
     */
    @Override
    public void inject(StillshotPreviewFragment fragment) {
    }
  }

  /**
   * Builds a NotificationsFragment subcomponent. Each create call yields a new subcomponent with
   * its own set of providers.
   */
  private final class NotificationsFragmentSubcomponentFactory implements NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory {
    @Override
    public NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
    // A null fragment fails here with NullPointerException, before any provider is built.
    Preconditions.checkNotNull(instance);
    return new NotificationsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for one NotificationsFragment. It wires the repositories and view models from
   * the outer Retrofit, database, Moshi and preferences providers.
   */
  private final class NotificationsFragmentSubcomponentImpl implements NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent {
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

    private NotificationsFragmentSubcomponentImpl(NotificationsFragment fragment) {
    
    // Every provider is built here, once per subcomponent, before any inject call can read a
    // field of this class.
    this.initialize(fragment);
    
    }

    /**
     * Maps each ViewModel class to the provider that builds it. Every key is a distinct class,
     * so no entry replaces another.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
       ) {
    // The raw (Provider) casts are needed because Java generics do not treat
    // Provider<LoginViewModel> as a Provider<ViewModel>. The expected size 19 is one slot per
    // put call below, so adding or removing a view model should change it as well.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Wraps the class-to-provider map. The classes listed in that map decide which view models
     * this factory has a provider for.
     */
    private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsFragment fragment) {
    // Order matters: each Factory.create call stores the provider values it is handed right
    // now, so a repository field must be assigned before any view model factory that takes it.
    // Moving a view model line above its repository would hand it null.
    this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
    this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
    this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
    this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    // The feed view model pulls from three repositories plus Moshi and preferences, so all
    // three repository fields above must already be set.
    this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
    this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
    this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
    this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
    this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
    this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    // Comments needs the follower, newsfeed and gift repositories. They are created earlier in
    // this method for the same reason as above.
    this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
    this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
    this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
    this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
    this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
    this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
    this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
    this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
    this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used to fill a NotificationsFragment's injected fields.
     */
    @Override
    public void inject(NotificationsFragment fragment) {
    injectNotificationsFragment(fragment);
    }

    /**
     * Members are set from the supertype down: the Dagger fragment's injector first, then the
     * view model factory field, then NotificationsFragment's own fields. Returns the same
     * instance it was given.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // A fresh map and ViewModelFactory are built on every inject call, so two fragments never
    // share one factory object.
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
    // The preferences and the interceptor are read from their providers at injection time, so
    // each injected fragment gets whatever those providers return at that moment.
    NotificationsFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
    NotificationsFragment_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
    return instance;
    }
  }

  /**
   * Creates one StartChatFragmentSubcomponentImpl per fragment passed in. Subcomponents built this
   * way share nothing except the app-level providers of the enclosing component.
   */
  private final class StartChatFragmentSubcomponentFactory
      implements ChatModule_BindChatNew.StartChatFragmentSubcomponent.Factory {
    @Override
    public ChatModule_BindChatNew.StartChatFragmentSubcomponent create(StartChatFragment fragment) {
      // Fails fast with a NullPointerException on a null fragment, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(fragment);
      return new StartChatFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Wires the repositories and view models that StartChatFragment receives through its view model
   * factory. It also hands the fragment the app's shared preferences directly.
   */
  private final class StartChatFragmentSubcomponentImpl
      implements ChatModule_BindChatNew.StartChatFragmentSubcomponent {
    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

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
     * Every provider is wired in the constructor. Creating one subcomponent sets up all 19 view
     * model providers, even if the fragment only asks for one.
     */
    private StartChatFragmentSubcomponentImpl(StartChatFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to a provider rather than an instance, so a view model is only
     * created when the factory asks for it. The 19 passed to newMapBuilder matches the 19 put
     * calls below and sizes the map. When a view model is added or removed, change the count and
     * the put calls together.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(
              LoginViewModel.class,
              (Provider) loginViewModelProvider)
          .put(
              SearchViewModel.class,
              (Provider) searchViewModelProvider)
          .put(
              CameraViewModel.class,
              (Provider) cameraViewModelProvider)
          .put(
              ProfileViewModel.class,
              (Provider) profileViewModelProvider)
          .put(
              FeedViewModel.class,
              (Provider) feedViewModelProvider)
          .put(
              UploadViewModel.class,
              (Provider) uploadViewModelProvider)
          .put(
              WalletViewModel.class,
              (Provider) walletViewModelProvider)
          .put(
              SettingsViewModel.class,
              (Provider) settingsViewModelProvider)
          .put(
              QRPayViewModel.class,
              (Provider) qRPayViewModelProvider)
          .put(
              CommentsViewModel.class,
              (Provider) commentsViewModelProvider)
          .put(
              FollowerViewModel.class,
              (Provider) followerViewModelProvider)
          .put(
              NotificationsViewModel.class,
              (Provider) notificationsViewModelProvider)
          .put(
              ChatViewModel.class,
              (Provider) chatViewModelProvider)
          .put(
              AllGiftViewModel.class,
              (Provider) allGiftViewModelProvider)
          .put(
              NewGiftViewModel.class,
              (Provider) newGiftViewModelProvider)
          .put(
              RedeemedGiftViewModel.class,
              (Provider) redeemedGiftViewModelProvider)
          .put(
              HistoryGiftViewModel.class,
              (Provider) historyGiftViewModelProvider)
          .put(
              SelectFriendViewModel.class,
              (Provider) selectFriendViewModelProvider)
          .put(
              CreditCardViewModel.class,
              (Provider) creditCardViewModelProvider)
          .build();
    }

    /**
     * Wraps the view model map in a new ViewModelFactory on every call. The map itself is rebuilt
     * each time as well.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters. Each provider is passed by value to the factories built after it,
     * so a provider must be assigned before any line that uses it. Moving a line up past its
     * inputs would hand a null provider to that factory. For example, searchViewModelProvider
     * needs both searchRepositoryProvider and profileRepositoryProvider set first.
     */
    private void initialize(StartChatFragment fragment) {
      // The app-level providers are read through the enclosing DaggerApp_Component instance. Those
      // fields must already be set when this subcomponent is constructed, or the repositories are
      // wired with nulls.
      loginRepositoryProvider = LoginRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Takes Moshi directly as well as through its repository.
      loginViewModelProvider = LoginViewModel_Factory.create(
          loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Combines a search repository with the profile repository. This is one of four view models
      // that share profileRepositoryProvider: search, profile, follower and notifications.
      searchViewModelProvider = SearchViewModel_Factory.create(
          searchRepositoryProvider,
          profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on the newsfeed, gift and follower repository providers. All three must be
      // assigned above this line.
      feedViewModelProvider = FeedViewModel_Factory.create(
          newsfeedRepositoryProvider,
          giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider,
          followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Reuses the camera and follower repository providers built above instead of creating new
      // ones.
      uploadViewModelProvider = UploadViewModel_Factory.create(
          cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Shares newsfeedRepositoryProvider with the feed view model rather than building a second
      // provider for it.
      walletViewModelProvider = WalletViewModel_Factory.create(
          walletRepositoryProvider,
          newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Uses four repository providers. The comments repository is assigned just above, and the
      // follower, newsfeed and gift repositories are assigned earlier in this method.
      commentsViewModelProvider = CommentsViewModel_Factory.create(
          commentsRepositoryProvider,
          followerRepositoryProvider,
          newsfeedRepositoryProvider,
          giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(
          followerRepositoryProvider,
          profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Uses profileRepositoryProvider as well as its own notifications repository. Both must be
      // assigned before this line.
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(
          notificationsRepositoryProvider,
          profileRepositoryProvider);
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      // Takes Moshi directly alongside the gift and newsfeed repositories.
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(
          giftRepositoryProvider,
          newsfeedRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      // Needs qRRepositoryProvider, which is assigned with the QR pay view model above. Keep this
      // line after that one.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(
          giftRepositoryProvider,
          qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // The credit card repository is used only by the credit card view model, so it sits last,
      // just before its single consumer.
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(
          DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used when the fragment is attached. All member injection is delegated to
     * injectStartChatFragment.
     */
    @Override
    public void inject(StartChatFragment fragment) {
      injectStartChatFragment(fragment);
    }

    /**
     * Fills the fragment's members in a fixed sequence: the Android injector, then the view model
     * factory, then the preferences. The preferences provider is queried here at injection time,
     * not when the subcomponent is built. The fragment is returned so the call can be chained, but
     * inject ignores the result.
     */
    private StartChatFragment injectStartChatFragment(StartChatFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory over the same map of providers. Two fragments
      // injected by this subcomponent therefore share the underlying providers, not the factory
      // object.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(fragment, getViewModelFactory());
      StartChatFragment_MembersInjector.injectPreferences(
          fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return fragment;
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

  /**
   * Non-static inner class, so each subcomponent it creates can reach the enclosing component's
   * providers through DaggerApp_Component.this.
   */
  private final class BuyGiftFragmentSubcomponentFactory
      implements GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory {
    /**
     * Preconditions.checkNotNull throws NullPointerException on a null fragment, so a subcomponent
     * is never built without one.
     */
    @Override
    public GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent create(BuyGiftFragment buyGiftFragment) {
      Preconditions.checkNotNull(buyGiftFragment);
      return new BuyGiftFragmentSubcomponentImpl(buyGiftFragment);
    }
  }

  /**
   * Per-fragment graph for BuyGiftFragment. Each instance builds its own set of 13 repository
   * providers and 19 view model providers on top of the four app-wide providers from the enclosing
   * component.
   */
  private final class BuyGiftFragmentSubcomponentImpl
      implements GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent {
    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<QRPayViewModel> qRPayViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<FollowerRepository> followerRepositoryProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<QRRepository> qRRepositoryProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    /**
     * The outer component's database, Moshi, Retrofit and shared-preferences provider fields are
     * read once, inside initialize. They must already be set when this constructor runs, or the
     * factories below capture null.
     */
    private BuyGiftFragmentSubcomponentImpl(BuyGiftFragment buyGiftFragment) {

      initialize(buyGiftFragment);
    }

    /**
     * A new ViewModelFactory and a new map are built on every call. The Provider objects inside
     * them are the fields of this subcomponent, so they are shared across calls.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each factory keeps the provider objects it is handed, so every field
     * must be assigned before a later factory reads it. A field read too early would be passed on
     * as null; for example, profileRepositoryProvider has to be set before searchViewModelProvider
     * is built from it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BuyGiftFragment buyGiftFragment) {
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      // Login is the only view model here that receives Moshi next to its repository;
      // LoginRepository also takes Moshi on its own.
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);

      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Takes all four outer providers. It has to be set before the search, profile, follower and
      // notifications view models, all of which read it.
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

      // Used by the feed, wallet, comments and all-gift view models. All of them are created after
      // this line.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider,
              DaggerApp_Component.this.provideMoshiProvider);

      // Must come before feedViewModelProvider, which is the first consumer. It is also used later
      // by the comments and all gift view models.
      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Shared by the feed, upload, comments, follower, chat and select-friend view models, so it
      // must be assigned before the first of them (feedViewModelProvider).
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // Takes three repositories plus Moshi and shared preferences directly. Its argument order
      // follows the FeedViewModel_Factory.create signature, not the order of the fields above.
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

      // Also feeds newGiftViewModelProvider further down, not only the QR pay view model.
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

      // Six arguments, in the order required by CommentsViewModel_Factory.create. Swapping two
      // providers of different types would not compile, but the order still has to match that
      // signature.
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

      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * This entry point only delegates; all member injection happens in injectBuyGiftFragment.
     */
    @Override
    public void inject(BuyGiftFragment buyGiftFragment) {
      injectBuyGiftFragment(buyGiftFragment);
    }

    /**
     * Sets two members on the fragment that was passed in: the Android injector taken from the
     * enclosing component, and the view model factory built from this subcomponent's providers.
     * The same instance is returned.
     */
    private BuyGiftFragment injectBuyGiftFragment(BuyGiftFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Keys are the concrete view model classes. A view model class not put here has no entry in
     * the returned map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // 19 is the expected size and matches the number of put calls below. Adding or removing a
      // view model means changing both the count and the entries.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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

    private MyGiftFragmentSubcomponentImpl(MyGiftFragment fragment) {


      initialize(fragment);

    }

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
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new factory on every call. Each fragment injection therefore gets
      // its own factory instance, but all of them wrap the same providers of this subcomponent.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Builds one subcomponent per NewGiftsFragment instance, so each fragment gets its own freshly
   * wired provider graph.
   */
  private final class NewGiftsFragmentSubcomponentFactory implements GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent create(NewGiftsFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any providers are built.
      Preconditions.checkNotNull(fragment);
      return new NewGiftsFragmentSubcomponentImpl(fragment);}}

  /**
   * Subcomponent for one NewGiftsFragment. No provider here is wrapped for caching, so each get()
   * on any of them builds a new object through its factory.
   */
  private final class NewGiftsFragmentSubcomponentImpl implements GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent {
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


      // Runs before any inject call can reach getViewModelFactory. Until it returns, every
      // provider field is null.
      initialize(fragment);

    }

  /**
   * Keys are the view model classes the factory is asked for. A class left out of this map has no
   * provider here, even if its field is set.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Presized for exactly the 19 entries that follow. Adding or removing a view model means
      // changing both the entry and this count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

  /**
   * A new map and a new ViewModelFactory are made on every call. Two injections do not share a
   * factory, though they do share the underlying providers.
   */
  private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

  /**
   * Assignment order matters. Each create call receives the current value of the provider fields
   * passed to it, so a repository provider must be assigned before any view model that takes it.
   * Otherwise the view model factory holds null and fails on its first get().
   */
  private void initialize(NewGiftsFragment fragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Assigned before searchViewModelProvider because the search view model takes it. It is also
      // reused later by the profile, follower and notifications view models.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      // The newsfeed, gift and follower repositories must all exist before the feed view model on
      // the next lines. The wallet, comments and gift view models reuse the newsfeed one as well.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Passed to six view model factories below: feed, upload, comments, follower, chat and
      // select friend. Moving it later would hand them null.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      // Created ahead of the gift view models because NewGiftViewModel also takes this QR
      // repository, not only QRPayViewModel.
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on four repository providers assigned above: comments, follower, newsfeed and
      // gift. All of them must keep their earlier position.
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
   * Injection order runs from the most general type to the most specific. First the DaggerFragment
   * injector, then the base fragment's view model factory, then this fragment's own fields.
   */
  private NewGiftsFragment injectNewGiftsFragment(NewGiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // Each injection gets a newly built factory, because getViewModelFactory builds a new one
      // every time it is called.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // get() is called once here, at injection time. The fragment keeps this preferences object
      // and does not go back to the provider.
      NewGiftsFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      // Resolved once per injection, like the preferences above. A later change in the provider is
      // not seen by an already injected fragment.
      NewGiftsFragment_MembersInjector.injectUserAgentInterceptor(instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(NewGiftsFragment fragment) {
      injectNewGiftsFragment(fragment);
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

  /**
   * Inner, not static, so the subcomponents it creates can reach the outer component's
   * providers. Each create call yields a new, separate subcomponent.
   */
  private final class GiftProfileFragmentSubcomponentFactory implements GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent create(GiftProfileFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      return new GiftProfileFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment graph that builds a provider for every view model the shared ViewModelFactory
   * can hand out. Each one is wired to the app-level Retrofit, SharedPreferences, Moshi and
   * database providers.
   */
  private final class GiftProfileFragmentSubcomponentImpl implements GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent {
    /**
     * One provider per repository and per view model. Repository providers are shared by
     * several view model providers in this subcomponent, but not with other subcomponents,
     * which build their own.
     */
    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private GiftProfileFragmentSubcomponentImpl(GiftProfileFragment fragment) {

      initialize(fragment);
    }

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
     * Order matters here: each factory stores the provider references it is given, and Java
     * passes a field's current value, so a view model provider built before its repository
     * field is set keeps a null forever. For example, searchViewModelProvider needs both
     * searchRepositoryProvider and profileRepositoryProvider assigned first.
     */
    private void initialize(GiftProfileFragment instance) {
      // LoginRepository is the only repository here built from Retrofit, SharedPreferences
      // and Moshi. LoginViewModel also receives Moshi directly.
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // ProfileRepository is the only repository here that takes all four app-level
      // providers. It must come before the search, profile, follower and notifications view
      // models, which all read it.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(this.searchRepositoryProvider, this.profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(this.cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(this.profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // followerRepositoryProvider feeds six view model providers below: feed, upload,
      // comments, follower, chat and select-friend. It must stay above the first of them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Needs the newsfeed, gift and follower repository providers, all assigned above. The
      // argument order must match FeedViewModel_Factory.create.
      this.feedViewModelProvider = FeedViewModel_Factory.create(this.newsfeedRepositoryProvider, this.giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, this.followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(this.cameraRepositoryProvider, this.followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(this.walletRepositoryProvider, this.newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(this.settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(this.qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Depends on four repository providers, comments, follower, newsfeed and gift, plus
      // Moshi and SharedPreferences. All of them are already assigned at this point.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(this.commentsRepositoryProvider, this.followerRepositoryProvider, this.newsfeedRepositoryProvider, this.giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(this.followerRepositoryProvider, this.profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(this.notificationsRepositoryProvider, this.profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(this.followerRepositoryProvider);
      // The gift view models below all share the single giftRepositoryProvider built earlier
      // in this method.
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(this.giftRepositoryProvider, this.newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // NewGiftViewModel also needs qRRepositoryProvider, so this line has to stay after the
      // QR repository is created.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(this.giftRepositoryProvider, this.qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(this.giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(this.giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(this.followerRepositoryProvider);
      // Credit card providers come last because no other view model here depends on them.
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(this.creditCardRepositoryProvider);
    }

    @Override
    public void inject(GiftProfileFragment fragment) {
      // The returned fragment is discarded. Injection works only through side effects on the
      // passed instance.
      injectGiftProfileFragment(fragment);
    }

    private GiftProfileFragment injectGiftProfileFragment(GiftProfileFragment instance) {
      // Fields are set from the most general injector to the most specific, so the base
      // fragment's injector and VIEW_MODEL_FACTORY are in place before the
      // GiftProfileFragment fields are set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, this.getViewModelFactory());
      // get() is called once, at injection time, so the fragment keeps the SharedPreferences
      // instance it was handed rather than a provider.
      GiftProfileFragment_MembersInjector.injectPreferences(instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      // Like the preferences, the interceptor is resolved once here, and the fragment holds
      // that instance.
      GiftProfileFragment_MembersInjector.injectUserAgentInterceptor(instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The capacity 19 equals the number of put calls below. Adding a view model means
      // adding a put here and raising the count. The raw Provider casts are needed because
      // Java generics are invariant: a Provider<LoginViewModel> is not a
      // Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) this.loginViewModelProvider).put(SearchViewModel.class, (Provider) this.searchViewModelProvider).put(CameraViewModel.class, (Provider) this.cameraViewModelProvider).put(ProfileViewModel.class, (Provider) this.profileViewModelProvider).put(FeedViewModel.class, (Provider) this.feedViewModelProvider).put(UploadViewModel.class, (Provider) this.uploadViewModelProvider).put(WalletViewModel.class, (Provider) this.walletViewModelProvider).put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider).put(QRPayViewModel.class, (Provider) this.qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) this.commentsViewModelProvider).put(FollowerViewModel.class, (Provider) this.followerViewModelProvider).put(NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider).put(ChatViewModel.class, (Provider) this.chatViewModelProvider).put(AllGiftViewModel.class, (Provider) this.allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) this.newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) this.redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) this.historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) this.selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) this.creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // A new map and a new factory are built on every call. Each injected fragment
      // therefore gets its own ViewModelFactory, although the providers inside it are the
      // ones this subcomponent built once.
      return new ViewModelFactory(this.getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates one subcomponent per fragment instance.
   */
  private final class SelectFriendListFragmentSubcomponentFactory
      implements GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent create(
        SelectFriendListFragment fragment) {
      // A null fragment is rejected with a NullPointerException here, before any provider wiring
      // starts.
      Preconditions.checkNotNull(fragment);
      return new SelectFriendListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Dependency graph for one SelectFriendListFragment. It is an inner class so that it can reach
   * the outer providers. Each instance builds its own repository and view-model providers rather
   * than sharing them with other subcomponents.
   */
  private final class SelectFriendListFragmentSubcomponentImpl
      implements GiftModule_BindSelectFriend.SelectFriendListFragmentSubcomponent {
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
     * The whole provider chain is wired here, once per subcomponent, before inject can be called.
     */
    private SelectFriendListFragmentSubcomponentImpl(SelectFriendListFragment fragment) {

      initialize(fragment);
    }

    /**
     * Keys are the view-model classes and values are their providers. ViewModelFactory receives
     * exactly these 19 entries. A view model added to the graph must get a put here, or it never
     * reaches the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The capacity of 19 matches the number of put calls below. Adding or removing an entry
      // should keep the two in step.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
     * This builds a new map and a new factory on every call. It is called once per injection, so
     * each injected fragment gets its own factory over the same providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the provider fields as they stand at that
     * moment. A repository provider must therefore be assigned before any view-model provider that
     * takes it, or that view model would capture null. For example, searchViewModelProvider needs
     * both searchRepositoryProvider and profileRepositoryProvider, so it comes after both.
     */
    private void initialize(final SelectFriendListFragment fragment) {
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

      // ProfileRepository is used by the search, profile, follower and notifications view models.
      // All of them get this same provider object.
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

      this.giftRepositoryProvider =
          GiftRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // FollowerRepository feeds seven view models: feed, upload, comments, follower, chat,
      // select-friend and, as above, through the same provider object. It has to be built before
      // feedViewModelProvider, which is the first of them.
      this.followerRepositoryProvider =
          FollowerRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideDatabaseProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      // The feed view model takes two repositories that exist only after the steps above, namely
      // newsfeed and gift. It also takes two shared outer providers, namely Moshi and shared
      // preferences.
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

      // This has the widest dependency list in the graph: four repositories plus Moshi and
      // preferences. Every one of them must already be assigned at this point.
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

      // QRRepository is reused here from the QR-pay step, so that step must stay ahead of this
      // one.
      this.newGiftViewModelProvider =
          NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);

      this.redeemedGiftViewModelProvider =
          RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);

      this.historyGiftViewModelProvider =
          HistoryGiftViewModel_Factory.create(giftRepositoryProvider);

      this.selectFriendViewModelProvider =
          SelectFriendViewModel_Factory.create(followerRepositoryProvider);

      this.creditCardRepositoryProvider =
          CreditCardRepository_Factory.create(
              DaggerApp_Component.this.provideRetrofitProvider,
              DaggerApp_Component.this.provideSharedPrefsProvider);

      this.creditCardViewModelProvider =
          CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * Entry point used once the subcomponent exists. It only fills the fragment's fields; the
     * subcomponent keeps no reference to the fragment.
     */
    @Override
    public void inject(SelectFriendListFragment fragment) {
      injectSelectFriendListFragment(fragment);
    }

    /**
     * Fields are filled base class first: the Android injector, then the view-model factory from
     * the shared base fragment, then this fragment's own members.
     */
    private SelectFriendListFragment injectSelectFriendListFragment(
        SelectFriendListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // The factory is built fresh for this instance. See getViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // These two use get(), so the fragment receives the instances resolved at injection time,
      // not providers. Later changes to what the outer providers return do not reach a fragment
      // that is already injected.
      SelectFriendListFragment_MembersInjector.injectPreferences(
          instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      SelectFriendListFragment_MembersInjector.injectUserAgentInterceptor(
          instance, DaggerApp_Component.this.provideRequestInterceptorProvider.get());
      return instance;
    }
  }

  private final class SelectFriendShareFragmentSubcomponentFactory
      implements GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent create(
        SelectFriendShareFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectFriendShareFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * SelectFriendShareFragment gets the same bindings as SelectFriendListFragment (both come from
   * GiftModule), so this takes its view-model factory from a SelectFriendList subcomponent instead
   * of wiring the same providers again.
   */
  private final class SelectFriendShareFragmentSubcomponentImpl
      implements GiftModule_BindSelectFriendShare.SelectFriendShareFragmentSubcomponent {
    private final SelectFriendListFragmentSubcomponentImpl selectFriendListGraph;

    private SelectFriendShareFragmentSubcomponentImpl(SelectFriendShareFragment fragment) {
      // That subcomponent neither keeps nor reads the fragment it is created for.
      this.selectFriendListGraph = new SelectFriendListFragmentSubcomponentImpl(null);
    }

    @Override
    public void inject(SelectFriendShareFragment fragment) {
      injectSelectFriendShareFragment(fragment);
    }

    private SelectFriendShareFragment injectSelectFriendShareFragment(
        SelectFriendShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, selectFriendListGraph.getViewModelFactory());
      SelectFriendShareFragment_MembersInjector.injectPreferences(
          instance, DaggerApp_Component.this.provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Creates one SelectCreditCardListFragmentSubcomponentImpl per call, so each fragment injected
   * this way gets its own provider graph.
   */
  private final class SelectCreditCardListFragmentSubcomponentFactory
      implements GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent create(
        SelectCreditCardListFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any wiring is done.
      Preconditions.checkNotNull(fragment);
      return new SelectCreditCardListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * A non-static inner class, so it can read the outer component's providers directly. Each
   * instance wires its own set of repository and ViewModel providers for one
   * SelectCreditCardListFragment injection.
   */
  private final class SelectCreditCardListFragmentSubcomponentImpl
      implements GiftModule_BindSelectCreditCard.SelectCreditCardListFragmentSubcomponent {
    /**
     * These providers belong to this subcomponent instance. They are rebuilt for each new
     * subcomponent, and none is wrapped in a caching provider here.
     */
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
     * All wiring happens during construction, so inject can be called as soon as the factory
     * returns.
     */
    private SelectCreditCardListFragmentSubcomponentImpl(SelectCreditCardListFragment fragment) {
      initialize(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The map is pre-sized for 19 entries, matching the 19 puts below. Adding or removing a
      // ViewModel means changing both the size and the entry list.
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
     * A new factory and a new map are built on every call. The providers in the map are the same
     * fields, though, so fragments injected by one subcomponent share the same provider objects.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each provider is passed by value to the factories created after it, so a
     * field read before its own assignment would pass null. The fragment argument is not used
     * here.
     */
    private void initialize(final SelectCreditCardListFragment fragment) {
      // This is the first read of the outer component's providers. Retrofit, shared preferences
      // and Moshi are the inputs most repositories need; the database goes to only the profile,
      // follower, wallet and setting repositories.
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      // This must come after both the search and profile repository assignments above, since it
      // takes both providers.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      // This takes three repository providers, so the newsfeed, gift and follower assignments must
      // stay above this line.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This has the widest dependency list of any ViewModel here: comments, follower, newsfeed
      // and gift repositories plus Moshi and preferences. Moving any of those assignments below
      // this line would pass null.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      // This mixes the gift and QR repositories, so qRRepositoryProvider must be assigned earlier,
      // as it is a few lines up.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * This is the entry point called with the fragment this subcomponent was created for. It
     * returns nothing; the injected instance is the argument itself.
     */
    @Override
    public void inject(SelectCreditCardListFragment fragment) {
      injectSelectCreditCardListFragment(fragment);
    }

    /**
     * Fields are set in three steps: the Android injector, the ViewModel factory, and then
     * preferences. Each step assigns into the same instance, which is returned for convenience.
     */
    private SelectCreditCardListFragment injectSelectCreditCardListFragment(
        SelectCreditCardListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // Each injection gets a fresh ViewModelFactory from getViewModelFactory.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(
          instance, getViewModelFactory());
      // get() is called at injection time. Whether repeated injections receive the same
      // SharedPreferences depends on how the outer provider is built.
      SelectCreditCardListFragment_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per fragment instance.
   */
  private final class PurchaseDetailFragmentSubcomponentFactory implements GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent.Factory {
    @Override
      public GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent create(PurchaseDetailFragment instance) {
      // A null fragment is rejected with a NullPointerException here, before any wiring is done.
      Preconditions.checkNotNull(instance);

      return new DaggerApp_Component.PurchaseDetailFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment subcomponent; the factory makes a new one for every PurchaseDetailFragment
   * injected. It is a non-static inner class so it can reach the outer providers. Its repository
   * and view model providers belong to this instance only and are not shared with other
   * subcomponents.
   */
  private final class PurchaseDetailFragmentSubcomponentImpl implements GiftModule_BindPurchaseDetail.PurchaseDetailFragmentSubcomponent {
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
     * initialize() must run before inject(), because every provider field is null until it has
     * run.
     */
    private PurchaseDetailFragmentSubcomponentImpl(PurchaseDetailFragment purchaseDetailFragmentParam) {

      initialize(purchaseDetailFragmentParam);

    }

    /**
     * Maps each view model class to its provider for ViewModelFactory. The 19 passed to
     * newMapBuilder matches the 19 put calls below. Adding a view model means adding its put here
     * and raising the count, and doing the same in the other subcomponent.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) casts are needed because Java generics are invariant: a
      // Provider<LoginViewModel> cannot be passed where a Provider<ViewModel> is expected without
      // them.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * A new map and a new factory are built on each call. They are built once per injection, in
     * injectPurchaseDetailFragment.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. create() takes the provider references as they are at the moment of the
     * call. A provider used as an argument must already be assigned above that line. If it is not,
     * null is captured.
     */
    private void initialize(final PurchaseDetailFragment purchaseDetailFragmentParam) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // This line needs searchRepositoryProvider and profileRepositoryProvider, so it stays below
      // the lines that assign them.
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Feed needs the newsfeed, gift and follower repositories, so those three lines come first.
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Upload reuses cameraRepositoryProvider and followerRepositoryProvider, which are assigned
      // above.
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Wallet also depends on newsfeedRepositoryProvider, which is assigned above.
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideDatabaseProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      // Comments has the widest set of inputs: four repositories plus Moshi and SharedPreferences.
      // Every one of them must be assigned above this line.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // NewGift takes qRRepositoryProvider, so it must stay below the QR repository line.
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * This is the single entry point for member injection of a PurchaseDetailFragment.
     */
    @Override
    public void inject(PurchaseDetailFragment purchaseDetailFragment) {
      injectPurchaseDetailFragment(purchaseDetailFragment);
    }

    /**
     * Members are set with the base classes first: the Android injector from DaggerFragment, then
     * the view model factory from AbsBaseFragment, then the fragment's own preferences. The
     * instance is returned unchanged.
     */
    private PurchaseDetailFragment injectPurchaseDetailFragment(
        PurchaseDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // This is the outer component's field, since this class declares none of that name. get()
      // runs at injection time, so the preferences object comes from the outer provider when each
      // fragment is injected.
      PurchaseDetailFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Factory that turns a fragment instance into its purchase confirm subcomponent.
   */
  private final class PurchaseConfirmFragmentSubcomponentFactory implements GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent.Factory {
  @Override
  public GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent create(
    PurchaseConfirmFragment fragment) {
    // A null fragment is rejected here with a NullPointerException, before any subcomponent or
    // provider wiring is built.
    Preconditions.checkNotNull(fragment);
    // Each create call builds a new subcomponent, so every PurchaseConfirmFragment gets its own
    // provider graph.
    return new PurchaseConfirmFragmentSubcomponentImpl(fragment);
  }
  }

  /**
   * Subcomponent for one PurchaseConfirmFragment. Its providers reuse the outer component's
   * Retrofit, preferences, Moshi and database providers, but the repository and view model
   * providers are local to this instance.
   */
  private final class PurchaseConfirmFragmentSubcomponentImpl implements GiftModule_BindPurchaseConfirmFragment.PurchaseConfirmFragmentSubcomponent {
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
   * Wires all providers in the constructor, so inject can be called straight after creation.
   */
  private PurchaseConfirmFragmentSubcomponentImpl(PurchaseConfirmFragment fragment) {
    initialize(fragment);
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
    ) {
    // The 19 passed to newMapBuilder is the number of put calls that follow, used as the size
    // hint. Keep it in step when a view model is added or removed. Each provider is cast to raw
    // Provider because a Provider<LoginViewModel> is not a Provider<ViewModel> under Java's
    // invariant generics. The ViewModel class is the key the factory looks up.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
  }

  private ViewModelFactory getViewModelFactory() {
    // Builds a fresh ViewModelFactory and map on every call. Each injected fragment gets its own
    // factory over this subcomponent's shared providers.
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Each create call takes the current value of the provider fields passed
   * to it. A field must therefore be assigned before any line that uses it, or that factory
   * would hold null. For example, profileRepositoryProvider must be set before
   * searchViewModelProvider, and followerRepositoryProvider before feed, upload, comments,
   * follower, chat and selectFriend.
   */
  private void initialize(final PurchaseConfirmFragment fragment) {
    this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
    this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
    this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
    this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    // Needs the newsfeed, gift and follower repository providers, all assigned on the lines
    // above.
    this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
    this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
    this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
    this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
    this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
    this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
    this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    // Takes four repository providers plus Moshi and preferences. Every one of them must already
    // be assigned when this line runs.
    this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
    this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
    this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
    this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
    // Mixes the gift and QR repositories, so qRRepositoryProvider has to stay above this line.
    this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
    this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
    this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
    this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
    this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
    this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
  }

  @Override
  public void inject(PurchaseConfirmFragment fragment) {
    injectPurchaseConfirmFragment(fragment);
  }

  /**
   * Injection order is the base DaggerFragment injector, then the base fragment's factory, then
   * the fragment's own preferences field. It returns the same instance it was given.
   */
  private PurchaseConfirmFragment injectPurchaseConfirmFragment(PurchaseConfirmFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
    // Reads preferences from the root provider at injection time, not when the subcomponent was
    // built.
    PurchaseConfirmFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
    return instance;
  }
  }

  private final class LiveDealFragmentSubcomponentFactory
      implements GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent create(
        LiveDealFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiveDealFragmentSubcomponentImpl(fragment);
    }
  }

  // Unlike the store-locator subcomponent, this one owns its own provider for every repository and
  // view model. It builds that graph once in its constructor, so each LiveDealFragment injection
  // starts a fresh graph.
  private final class LiveDealFragmentSubcomponentImpl
      implements GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent {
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

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<CreditCardViewModel> creditCardViewModelProvider;

    private Provider<AllGiftViewModel> allGiftViewModelProvider;

    private Provider<NewGiftViewModel> newGiftViewModelProvider;

    private Provider<RedeemedGiftViewModel> redeemedGiftViewModelProvider;

    private Provider<HistoryGiftViewModel> historyGiftViewModelProvider;

    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

    private LiveDealFragmentSubcomponentImpl(LiveDealFragment fragment) {
      initialize(fragment);
    }

    /**
     * Order matters: each create call captures the provider references as they are at that moment.
     * A dependency must be assigned before any factory that uses it. For example,
     * followerRepositoryProvider is set before the feed, upload, comments, follower, chat and
     * select-friend view models. Moving a line above its dependency would capture null. The
     * fragment argument is not used here.
     */
    private void initialize(final LiveDealFragment fragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // ProfileRepository needs all four outer providers, including the database, so
      // provideDatabaseProvider must already be set.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // This is passed to six view-model factories, so its position must stay ahead of all of
      // them.
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      // CommentsViewModel has the widest dependency list: three repositories built above, plus
      // Moshi and shared preferences.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
    }

    @Override
    public void inject(LiveDealFragment fragment) {
      injectLiveDealFragment(fragment);
    }

    /**
     * LiveDealFragment receives only the base-class members. No fragment-specific fields are
     * injected.
     */
    private LiveDealFragment injectLiveDealFragment(LiveDealFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Keys are the exact ViewModel classes, so a lookup for a subclass or an unlisted class finds
     * no entry. The size hint of 19 matches the 19 put calls. When a view model is added or
     * removed, change the hint and the put calls together.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Each (Provider) cast widens a typed provider to Provider<ViewModel>. The map's value type
      // cannot be satisfied otherwise, which is why the class-level suppression exists.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(UploadViewModel.class, (Provider) uploadViewModelProvider).put(WalletViewModel.class, (Provider) walletViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(QRPayViewModel.class, (Provider) qRPayViewModelProvider).put(CommentsViewModel.class, (Provider) commentsViewModelProvider).put(FollowerViewModel.class, (Provider) followerViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(AllGiftViewModel.class, (Provider) allGiftViewModelProvider).put(NewGiftViewModel.class, (Provider) newGiftViewModelProvider).put(RedeemedGiftViewModel.class, (Provider) redeemedGiftViewModelProvider).put(HistoryGiftViewModel.class, (Provider) historyGiftViewModelProvider).put(SelectFriendViewModel.class, (Provider) selectFriendViewModelProvider).put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    /**
     * Each call builds a new map and a new ViewModelFactory. However, every factory wraps this
     * subcomponent's same provider fields, so two injections from one subcomponent share providers
     * but not factory instances.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class StoreLocatorFragmentSubcomponentFactory
      implements GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent create(
        StoreLocatorFragment fragment) {
      // A null fragment fails here with a NullPointerException instead of producing a subcomponent
      // that would inject nothing.
      Preconditions.checkNotNull(fragment);
      return new StoreLocatorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StoreLocatorFragmentSubcomponentImpl
      implements GiftModule_BindStoreLocatorFragment.StoreLocatorFragmentSubcomponent {
    /**
     * Of these 32 providers, the 19 ViewModel ones go into the class-to-provider map. The 13
     * repository ones are only inputs to those ViewModel factories.
     */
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
     * All providers are wired eagerly here, once per subcomponent. This is why initialize runs
     * before any method that reads the fields, such as the map builder, can see them.
     */
    private StoreLocatorFragmentSubcomponentImpl(StoreLocatorFragment fragment) {
      initialize(fragment);
    }

    @Override
    public void inject(StoreLocatorFragment fragment) {
      injectStoreLocatorFragment(fragment);
    }

    /**
     * Order of injection: the base members (the Android injector, then the view-model factory)
     * first, then the fields only this fragment declares. Each value is fetched from its provider
     * at injection time, not when the subcomponent is created.
     */
    private StoreLocatorFragment injectStoreLocatorFragment(StoreLocatorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      // Only this fragment receives shared preferences and the request interceptor. The live-deal
      // fragment gets only the base members.
      StoreLocatorFragment_MembersInjector.injectPreferences(
          instance, provideSharedPrefsProvider.get());
      StoreLocatorFragment_MembersInjector.injectUserAgentInterceptor(
          instance, provideRequestInterceptorProvider.get());
      return instance;
    }

    // Maps each ViewModel class to the provider that builds it.
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 19 is the expected entry count and matches the puts below, so adding or removing
      // a ViewModel should change it too. The raw (Provider) casts are needed because a
      // Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. The map
      // is keyed by class, so each ViewModel class can appear only once.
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
          .put(CreditCardViewModel.class, (Provider) creditCardViewModelProvider).build();
    }

    private ViewModelFactory getViewModelFactory() {
      // Every call builds a fresh map and a fresh factory, but they wrap the same provider
      // fields. A ViewModel class missing from the map cannot be produced through this
      // factory.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each field must be assigned before any later line passes it to a factory, because
     * create() receives the field's value at that moment. For example,
     * profileRepositoryProvider is set before searchViewModelProvider,
     * followerViewModelProvider and notificationsViewModelProvider use it. Moving a ViewModel
     * line above its repository would hand that factory null.
     */
    private void initialize(StoreLocatorFragment fragment) {
      // Repository providers are built once per subcomponent and shared among ViewModel
      // factories. giftRepositoryProvider and followerRepositoryProvider each feed six of
      // them, so changing a repository's constructor affects every ViewModel listed after
      // it.
      loginRepositoryProvider = LoginRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider);
      searchRepositoryProvider = SearchRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      // Search needs both the search and profile repositories, so both must be assigned
      // above this line.
      searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider,
          profileRepositoryProvider);
      cameraRepositoryProvider = CameraRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      giftRepositoryProvider = GiftRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      followerRepositoryProvider = FollowerRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Feed takes three repositories plus Moshi and preferences, so newsfeed, gift and
      // follower repositories must all exist first.
      feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, followerRepositoryProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider,
          followerRepositoryProvider);
      walletRepositoryProvider = WalletRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Wallet depends on the newsfeed repository too, which is assigned earlier for the
      // feed.
      walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider,
          newsfeedRepositoryProvider);
      settingRepositoryProvider = SettingRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideDatabaseProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      qRRepositoryProvider = QRRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider, DaggerApp_Component.this.provideMoshiProvider);
      qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      commentsRepositoryProvider = CommentsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      // Comments uses four repositories plus Moshi and preferences. All four are assigned
      // above, and reordering any of them past this line breaks it.
      commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider,
          followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider,
          DaggerApp_Component.this.provideMoshiProvider, DaggerApp_Component.this.provideSharedPrefsProvider);
      followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider,
          profileRepositoryProvider);
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider,
          profileRepositoryProvider);
      chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider,
          newsfeedRepositoryProvider, DaggerApp_Component.this.provideMoshiProvider);
      // New gifts need the QR repository, assigned above for QR pay.
      newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      // The credit card repository is used only by its own ViewModel, so it can stay last.
      creditCardRepositoryProvider = CreditCardRepository_Factory.create(DaggerApp_Component.this.provideRetrofitProvider,
          DaggerApp_Component.this.provideSharedPrefsProvider);
      creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }
  }

  private final class MerchantLocatorFragmentSubcomponentFactory
      implements GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent create(MerchantLocatorFragment fragment) {
      // A null fragment fails here, before a subcomponent exists for it.
      Preconditions.checkNotNull(fragment);
      return new MerchantLocatorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MerchantLocatorFragmentSubcomponentImpl
      implements GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent {
    private MerchantLocatorFragmentSubcomponentImpl(MerchantLocatorFragment fragment) {}

    @Override
    public void inject(MerchantLocatorFragment fragment) {
      injectMerchantLocatorFragment(fragment);
    }

    private MerchantLocatorFragment injectMerchantLocatorFragment(MerchantLocatorFragment fragment) {
      // The base-class injector is set first. Preferences, Retrofit and Moshi then each come
      // from the enclosing component's shared providers.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      MerchantLocatorFragment_MembersInjector.injectPreferences(fragment,
          DaggerApp_Component.this.provideSharedPrefsProvider.get());
      MerchantLocatorFragment_MembersInjector.injectRetrofit(fragment,
          DaggerApp_Component.this.provideRetrofitProvider.get());
      MerchantLocatorFragment_MembersInjector.injectMoshi(fragment,
          DaggerApp_Component.this.provideMoshiProvider.get());
      return fragment;
    }
  }

  private final class MerchantsListFragmentSubcomponentFactory
      implements GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent create(MerchantsListFragment fragment) {
      // A null fragment fails here, before a subcomponent exists for it.
      Preconditions.checkNotNull(fragment);
      return new MerchantsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MerchantsListFragmentSubcomponentImpl
      implements GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent {
    private MerchantsListFragmentSubcomponentImpl(MerchantsListFragment fragment) {}

    @Override
    public void inject(MerchantsListFragment fragment) {
      injectMerchantsListFragment(fragment);
    }

    private MerchantsListFragment injectMerchantsListFragment(MerchantsListFragment fragment) {
      // The base-class injector is set first, then this fragment's Moshi field.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      MerchantsListFragment_MembersInjector.injectMoshi(fragment,
          DaggerApp_Component.this.provideMoshiProvider.get());
      return fragment;
    }
  }

  private final class MerchantsMapFragmentSubcomponentFactory
      implements GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory {
    @Override
    public GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent create(MerchantsMapFragment fragment) {
      // A null fragment fails here, at creation, rather than later when inject dereferences
      // it.
      Preconditions.checkNotNull(fragment);
      return new MerchantsMapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MerchantsMapFragmentSubcomponentImpl
      implements GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent {
    /**
     * The fragment argument is not kept. The instance that gets fields is the one later passed
     * to inject, not the one given here.
     */
    private MerchantsMapFragmentSubcomponentImpl(MerchantsMapFragment fragment) {}

    @Override
    public void inject(MerchantsMapFragment fragment) {
      injectMerchantsMapFragment(fragment);
    }

    private MerchantsMapFragment injectMerchantsMapFragment(MerchantsMapFragment fragment) {
      // The base-class injector is set before the subclass's own fields, matching the
      // superclass-first order of member injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerApp_Component.this.getDispatchingAndroidInjectorOfObject());
      // get() runs on every inject call, so each injection asks the shared provider again
      // rather than reusing an earlier value.
      MerchantsMapFragment_MembersInjector.injectMoshi(fragment,
          DaggerApp_Component.this.provideMoshiProvider.get());
      return fragment;
    }
  }

  // Builds a fresh AddCreditCardFragment subcomponent, with its own provider set, on each create
  // call.
  private final class AddCreditCardFragmentSubcomponentFactory implements CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory {
    @Override
    public CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent create(AddCreditCardFragment fragment) {
      // A null fragment throws NullPointerException here, before initialize builds the provider
      // set.
      Preconditions.checkNotNull(fragment);
      return new AddCreditCardFragmentSubcomponentImpl(fragment);
    }
  }

  // Holds one provider per repository and view model. Several view models share a repository
  // provider, for example giftRepositoryProvider, which feeds the feed, comments and all gift
  // screens.
  private final class AddCreditCardFragmentSubcomponentImpl implements CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent {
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
     * initialize runs once per subcomponent, so each AddCreditCardFragment subcomponent gets its
     * own set of repository and view model providers.
     */
    private AddCreditCardFragmentSubcomponentImpl(AddCreditCardFragment fragment) {
      initialize(fragment);

    }

    @Override
    public void inject(AddCreditCardFragment fragment) {
      injectAddCreditCardFragment(fragment);
    }

    /**
     * Order matters here: each field must be assigned before a later factory receives it, since
     * Java passes the field's current value. For example, loginRepositoryProvider must be set
     * before LoginViewModel_Factory.create, or that factory would hold null. Repository providers
     * are built once here and handed to every view model that needs them. Nothing here wraps them
     * in a caching provider, so each get() builds through the factory again.
     */
    private void initialize(AddCreditCardFragment fragment) {
      this.loginRepositoryProvider = LoginRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, provideMoshiProvider);
      this.searchRepositoryProvider = SearchRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, profileRepositoryProvider);
      this.cameraRepositoryProvider = CameraRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider);
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.giftRepositoryProvider = GiftRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.followerRepositoryProvider = FollowerRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.feedViewModelProvider = FeedViewModel_Factory.create(newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, followerRepositoryProvider, provideSharedPrefsProvider);
      this.uploadViewModelProvider = UploadViewModel_Factory.create(cameraRepositoryProvider, followerRepositoryProvider);
      this.walletRepositoryProvider = WalletRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.walletViewModelProvider = WalletViewModel_Factory.create(walletRepositoryProvider, newsfeedRepositoryProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(provideRetrofitProvider, provideDatabaseProvider, provideSharedPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingRepositoryProvider);
      this.qRRepositoryProvider = QRRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider, provideMoshiProvider);
      this.qRPayViewModelProvider = QRPayViewModel_Factory.create(qRRepositoryProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, followerRepositoryProvider, newsfeedRepositoryProvider, giftRepositoryProvider, provideMoshiProvider, provideSharedPrefsProvider);
      this.followerViewModelProvider = FollowerViewModel_Factory.create(followerRepositoryProvider, profileRepositoryProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider, profileRepositoryProvider);
      this.chatViewModelProvider = ChatViewModel_Factory.create(followerRepositoryProvider);
      this.allGiftViewModelProvider = AllGiftViewModel_Factory.create(giftRepositoryProvider, newsfeedRepositoryProvider, provideMoshiProvider);
      this.newGiftViewModelProvider = NewGiftViewModel_Factory.create(giftRepositoryProvider, qRRepositoryProvider);
      this.redeemedGiftViewModelProvider = RedeemedGiftViewModel_Factory.create(giftRepositoryProvider);
      this.historyGiftViewModelProvider = HistoryGiftViewModel_Factory.create(giftRepositoryProvider);
      this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(followerRepositoryProvider);
      this.creditCardRepositoryProvider = CreditCardRepository_Factory.create(provideRetrofitProvider, provideSharedPrefsProvider);
      this.creditCardViewModelProvider = CreditCardViewModel_Factory.create(creditCardRepositoryProvider);
    }

    /**
     * The base injector runs first, then the view model factory from the base fragment, then the
     * fragment's own preferences field.
     */
    private AddCreditCardFragment injectAddCreditCardFragment(AddCreditCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // A new ViewModelFactory and a new map are made on every injection; this fragment does not
      // share them with other fragments.
      AbsBaseFragment_MembersInjector.injectVIEW_MODEL_FACTORY(instance, getViewModelFactory());
      AddCreditCardFragment_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      return instance;
    }

    /**
     * The keys are the view model classes, and each value is the provider that builds that class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 19 passed to newMapBuilder sizes the map and equals the number of put calls below, so
      // raise it when a ViewModel is added. Each typed provider is cast to a raw Provider so it
      // fits Provider<ViewModel>; because of that cast, a key paired with the wrong provider still
      // compiles, so each class key must name the type its provider builds.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(ProfileViewModel.class, ((Provider) profileViewModelProvider)).put(FeedViewModel.class, ((Provider) feedViewModelProvider)).put(UploadViewModel.class, ((Provider) uploadViewModelProvider)).put(WalletViewModel.class, ((Provider) walletViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(QRPayViewModel.class, ((Provider) qRPayViewModelProvider)).put(CommentsViewModel.class, ((Provider) commentsViewModelProvider)).put(FollowerViewModel.class, ((Provider) followerViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(AllGiftViewModel.class, ((Provider) allGiftViewModelProvider)).put(NewGiftViewModel.class, ((Provider) newGiftViewModelProvider)).put(RedeemedGiftViewModel.class, ((Provider) redeemedGiftViewModelProvider)).put(HistoryGiftViewModel.class, ((Provider) historyGiftViewModelProvider)).put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider)).put(CreditCardViewModel.class, ((Provider) creditCardViewModelProvider)).build();
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Builds a fresh ArScreen subcomponent on each create call; nothing is cached between screens.
  private final class ArScreenSubcomponentFactory implements ArModule_BindArScreen.ArScreenSubcomponent.Factory {
    @Override
    public ArModule_BindArScreen.ArScreenSubcomponent create(ArScreen screen) {
      // A null screen throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(screen);
      return new ArScreenSubcomponentImpl(screen);
    }
  }

  private final class ArScreenSubcomponentImpl implements ArModule_BindArScreen.ArScreenSubcomponent {
    /**
     * The screen argument is not stored; the subcomponent keeps no per-screen state, and inject
     * receives the screen again.
     */
    private ArScreenSubcomponentImpl(ArScreen screen) {
    }

    @Override
    public void inject(ArScreen screen) {
      injectArScreen(screen);
    }

    private ArScreen injectArScreen(ArScreen instance) {
      // The base activity injector runs before the screen's own fields are set. The repository,
      // Moshi, preferences and interceptor are each fetched once per injection.
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ArScreen_MembersInjector.injectRepo(instance, getGiftRepository());
      ArScreen_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
      ArScreen_MembersInjector.injectPreferences(instance, provideSharedPrefsProvider.get());
      ArScreen_MembersInjector.injectUserAgentInterceptor(instance, provideRequestInterceptorProvider.get());
      return instance;
    }

    /**
     * Each call constructs a new GiftRepository from the shared Retrofit and preferences
     * providers. It does not use the GiftRepository_Factory path used by AddCreditCardFragment, so
     * the two screens never receive the same instance from this code.
     */
    private GiftRepository getGiftRepository() {
      return new GiftRepository(provideRetrofitProvider.get(), provideSharedPrefsProvider.get());
    }
  }
}
