package com.dalnebex;

import com.dalnebex.core.di.CoreModule;
import com.dalnebex.core.di.CoreModule_ProvideHttpCacheFactory;
import com.dalnebex.core.di.CoreModule_ProvideMoshiFactory;
import com.dalnebex.core.di.CoreModule_ProvideOkHttpClientFactory;
import com.dalnebex.core.di.CoreModule_ProvideRetrofitFactory;
import com.dalnebex.core.di.CoreModule_ProvideSharedPrefsFactory;
import com.dalnebex.injections.AppModule;
import com.dalnebex.injections.AppModule_ProvideAppVersionFactory;
import com.dalnebex.injections.AppModule_ProvideBaseUrlFactory;
import com.dalnebex.injections.AppModule_ProvideDatabaseFactory;
import com.dalnebex.injections.AppModule_ProvideRequestInterceptorFactory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root component for the whole app. It keeps one provider per screen-level subcomponent factory,
 * plus the shared app-wide objects built from AppModule, CoreModule and the App instance passed
 * in. The shared objects wrapped in DoubleCheck live exactly as long as this component. Any code
 * holding this component therefore sees the same HTTP client, Retrofit, Moshi, preferences and
 * database.
 */
public final class DaggerApp_Component implements App.Component {
  /**
   * Each of these fields is filled once, in initialize(), and is not reassigned anywhere in this
   * class. Reading one before initialize() has run yields null, so every lookup through the
   * component must happen after initialization.
   */
  private Provider<LoginModule_BindLogin.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindLoginPick.LoginPickFragmentSubcomponent.Factory>
      loginPickFragmentSubcomponentFactoryProvider;

  private Provider<LoginModule_BindForgotPassword.ForgotPasswordFragmentSubcomponent.Factory>
      forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindMain.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindHome.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindCamera.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindCameraStroies.CameraStoriesActivitySubcomponent.Factory>
      cameraStoriesActivitySubcomponentFactoryProvider;

  private Provider<HomeModule_BindDashboard.DashboardFragmentSubcomponent.Factory>
      dashboardFragmentSubcomponentFactoryProvider;

  private Provider<HomeModule_BindLikesUser.LikesUserFragmentSubcomponent.Factory>
      likesUserFragmentSubcomponentFactoryProvider;

  private Provider<BragModule_BindBragDetail.BragDetailFragmentSubcomponent.Factory>
      bragDetailFragmentSubcomponentFactoryProvider;

  private Provider<BragModule_BindBragEditFragment.BragEditFragmentSubcomponent.Factory>
      bragEditFragmentSubcomponentFactoryProvider;

  private Provider<CommentsModule_BindComments.CommentsFragmentSubcomponent.Factory>
      commentsFragmentSubcomponentFactoryProvider;

  private Provider<CommentsModule_BindNestedComments.NestedCommentsFragmentSubcomponent.Factory>
      nestedCommentsFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindGallery.GalleryFragmentSubcomponent.Factory>
      galleryFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindFilter.FilterFragmentSubcomponent.Factory>
      filterFragmentSubcomponentFactoryProvider;

  private Provider<CameraModule_BindFrame.FrameFragmentSubcomponent.Factory>
      frameFragmentSubcomponentFactoryProvider;

  private Provider<MaterialCameraModule_BindBaseCameraFragment.BaseCameraFragmentSubcomponent.Factory>
      baseCameraFragmentSubcomponentFactoryProvider;

  private Provider<NotificationsModule_BindNotifications.NotificationsFragmentSubcomponent.Factory>
      notificationsFragmentSubcomponentFactoryProvider;

  private Provider<ChatModule_BindGroupChatFragment.GroupChatFragmentSubcomponent.Factory>
      groupChatFragmentSubcomponentFactoryProvider;

  private Provider<ChatModule_BindGroupChannelListFragment.GroupChannelListFragmentSubcomponent.Factory>
      groupChannelListFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftBuy.BuyGiftFragmentSubcomponent.Factory>
      buyGiftFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftMy.MyGiftFragmentSubcomponent.Factory>
      myGiftFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftNew.NewGiftsFragmentSubcomponent.Factory>
      newGiftsFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindHistoryGift.HistoryGiftsFragmentSubcomponent.Factory>
      historyGiftsFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindGiftProfile.GiftProfileFragmentSubcomponent.Factory>
      giftProfileFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindLiveDealFragment.LiveDealFragmentSubcomponent.Factory>
      liveDealFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantLocatorFragment.MerchantLocatorFragmentSubcomponent.Factory>
      merchantLocatorFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantsListFragment.MerchantsListFragmentSubcomponent.Factory>
      merchantsListFragmentSubcomponentFactoryProvider;

  private Provider<GiftModule_BindMerchantsMapFragment.MerchantsMapFragmentSubcomponent.Factory>
      merchantsMapFragmentSubcomponentFactoryProvider;

  private Provider<CreditCardModule_BindAddCreditCardFragment.AddCreditCardFragmentSubcomponent.Factory>
      addCreditCardFragmentSubcomponentFactoryProvider;

  private Provider<ArModule_BindArScreen.ArScreenSubcomponent.Factory>
      arScreenSubcomponentFactoryProvider;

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
    this.dashboardFragmentSubcomponentFactoryProvider =
        new Provider<HomeModule_BindDashboard.DashboardFragmentSubcomponent.Factory>() {
          @Override
          public HomeModule_BindDashboard.DashboardFragmentSubcomponent.Factory get() {
            return new DashboardFragmentSubcomponentFactory();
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
}
