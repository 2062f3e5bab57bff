package com.dalnebex;

import android.content.SharedPreferences;

import com.dalnebex.core.di.CoreModule;
import com.dalnebex.injections.AppModule;
import com.dalnebex.models.AppDatabase;
import com.dalnebex.modules.ar.ArModule_BindArScreen;
import com.dalnebex.modules.brag.BragModule_BindBragDetail;
import com.dalnebex.modules.brag.BragModule_BindBragEditFragment;
import com.dalnebex.modules.brag.BragModule_BindBragViewedListFragment;
import com.dalnebex.modules.camera.CameraModule_BindFilter;
import com.dalnebex.modules.camera.CameraModule_BindFrame;
import com.dalnebex.modules.camera.CameraModule_BindGallery;
import com.dalnebex.modules.camera.CameraModule_BindSticker;
import com.dalnebex.modules.camera.CameraModule_BindStickerFrame;
import com.dalnebex.modules.camera.CameraModule_BindUpload;
import com.dalnebex.modules.chat.ChatModule_BindChatNew;
import com.dalnebex.modules.chat.ChatModule_BindGroupChannelListFragment;
import com.dalnebex.modules.chat.ChatModule_BindGroupChatFragment;
import com.dalnebex.modules.comments.CommentsModule_BindComments;
import com.dalnebex.modules.comments.CommentsModule_BindNestedComments;
import com.dalnebex.modules.creditcard.CreditCardModule_BindAddCreditCardFragment;
import com.dalnebex.modules.follower_likes.FollowerModule_BindUserList;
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
import com.dalnebex.modules.gift.GiftModule_BindStoreLocatorFragment;
import com.dalnebex.modules.home.HomeModule_BindCamera;
import com.dalnebex.modules.home.HomeModule_BindCameraStroies;
import com.dalnebex.modules.home.HomeModule_BindDashboard;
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
import com.dalnebex.modules.login.LoginModule_BindForgotPassword;
import com.dalnebex.modules.login.LoginModule_BindLogin;
import com.dalnebex.modules.login.LoginModule_BindLoginPick;
import com.dalnebex.modules.login.LoginModule_BindRegister;
import com.dalnebex.modules.login.LoginModule_BindSmsLoginVerification;
import com.dalnebex.modules.login.LoginModule_BindSmsVerification;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindBaseCameraFragment;
import com.dalnebex.modules.materialcamera.MaterialCameraModule_BindStillshotPreviewFragment;
import com.dalnebex.modules.notification.NotificationsModule_BindNotifications;
import com.dalnebex.modules.stories.StoriesModule_BindUpload;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit.RequestInterceptor;

import retrofit2.Retrofit;

/**
 * Root object graph for App, reached only through builder(). Every field is a Provider, so a
 * dependency is created only when get() is called on it, not when the component is built.
 */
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

  private Provider<HomeModule_BindDashboard.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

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
   * Requires exactly one value from the caller, the App. Both modules are created internally and
   * cannot be passed in.
   */
  private static final class Builder extends App.Component.Builder {
    private App seedInstance;

    @Override
    public void seedInstance(App app) {
      // Rejects null here with a NullPointerException, at the point of the bad call rather than
      // later in build(). Calling this twice keeps the last App.
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    @Override
    public App.Component build() {
      // Fails with an IllegalStateException if seedInstance was never called. This check is what
      // guarantees the constructor never receives a null App.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      // Both modules are newly built with no arguments on every build. Any state they hold is per
      // component, and giving either a constructor parameter would break this line.
      return new DaggerApp_Component(new AppModule(), new CoreModule(), seedInstance);
    }
  }
}
