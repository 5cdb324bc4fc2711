/*
 * Holds the app's whole runtime configuration as one value decoded through kotlinx.serialization:
 * feature toggles, colors, URLs, ad identifiers, numeric limits and nested settings objects. Every
 * property is nullable and has a default, so input that names only some keys still yields a
 * complete object, and readers must still check for null before use. showDialogForGpsProvider is
 * the one var and can be changed after decoding; all other fields are fixed once built. No
 * property carries @SerialName, so serialized keys match the property names exactly, upper-case
 * ones included.
 */
package app.config

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every property with a default as optional. A missing key takes
 * the default, but a key given as null decodes to null unless the Json instance coerces input
 * values, so {} gives allowDoubleBack = true while {"allowDoubleBack": null} gives null. Each
 * nested settings type needs its own serializer for this class to compile. errorCodes,
 * byPassErrorCodes and customRegexForNoInternetScreen are arrays, so the generated equals and
 * hashCode compare them by reference. Two configs decoded from identical text are therefore
 * unequal whenever any of those arrays is non-null.
 */
@Serializable
data class AppConfig(
    val splashFullScreen: Boolean? = false,
    val splashTiming : Int? = null,
    val splashHidePercent : Double? = 0.7,
    val ONBOARDING_SCREEN: OnboardingData? = null,
    val noInternetData: NoInternetData? = null,
    val IAP_LAUNCH_ACTIVITY: IapLaunchActivity? = null,
    val internalExternalLinks: List<LinkConfig>? = null,
    val bottomNavigation: BottomNavigation? = null,
    val navigationLoader: NavigationLoader? = null,
    val admobAds: AdmobAds? = null,
    val floatingButton: FloatingButtonFullData? = null,
    val APP_SHORTCUTS: AppShortcutsData? = null,
    val globalCssString: String? = "",
    val allowWithoutBiometric: Boolean? = false,
    val connectData: AppConfigFlags? = null,
    val SECONDARY_NAVIGATION: SecondaryFooterData? = null,
    val OFFER_CARD: OfferCardJson? = null,
    val multiWindowSupport: MultiWindowSupport? = null,
    val BIOMETRIC: Biometric? = null,
    val enableCookieUpdate: Boolean? = null,
    val onesignalNotificationOptInOptOut: Boolean? = false,
    val enableNotificationPermission: Boolean? = null,
    val defaultVideoPoster: Boolean? = false,
    val reloadWebsiteContentFlag: Boolean? = false,
    val INTERCOM: InterComm? = null,
    val showBottomBarOnKeyboardVisible: Boolean? = null,
    val DOWNLOAD_MANAGER: DownloadFileManager? =  null,
    val BLUETOOTH: BluetoothPermissionData? = null,
    val DYNAMIC_ICON: DynamicIcon? = null,
    val restoreWebViewOnResume: Boolean? = false,
    val enableGoogleLoginMainWebView: Boolean? = false,
    val disableEdgeToEdge: Boolean? = null,
    val STRIPE_TAP_TO_PAY: StripeTapToPay? = null,
    val disableNotificationInForeground: Boolean? = null,
    val ADVANCED_BOTTOM_NAVIGATION: AdvancedBottomNavigation? = null,
    val enableCustomBackHandling: EnableCustomBackHandling? = null,
    val urlRedirecting: List<UrlRedirect>? = null,
    val BEACON: BeaconFullData? = null,
    val w2nHeader: W2nHeader? = null,
    val enableVolumeEventCallback: Boolean? = null,
    val SOCIAL_LOGIN: SocialLoginData? = null,
    val screenOrientation: String? = "PORTRAIT",
    val cashFreePaymentGatewaySupport: Boolean? = false,
    val splashScreenLoadingObserver: Boolean? = false,
    val NATIVE_DATA_STORE: NativeDataStore? = null,
    val enableForceRenderAfterSplash: Boolean? = false,
    val facebookSocialLogin: FacebookSocialLogin? = null,
    val FB_ANALYTICS: FbAnalytics? = null,

    // optionals
    val websiteLink: String? = "https://homepage.example",
    val testUrl: String? = "https://homepage.example",
    val bannerAdPosition: String? = null,
    val systemNavBarColor: String? = "#FFFFFF", // android device navigation bar color
    val statusBarColor: String? = "#FFFFFF", // android device status bar color
    val autoReadSms: Boolean? = false,
    val forceProgressBar: Boolean? = false,
    val allowPinchZoom : Boolean? = false,
    val keepScreenOn: Boolean? = false,
    val allowDoubleBack: Boolean? = true,
    val enableMultiWindow: Boolean? = true,
    val loadExternally: Boolean? = false,
    val pullToRefresh: Boolean? = false,
    val shouldProceedForSslError: Boolean? = false,
    val enableMediaService: Boolean? = false,
    val enableFullScreen: Boolean? = false,
    val useCustomizedDownload: Boolean? = false,
    var showDialogForGpsProvider: Boolean? = false,
    val closeAppOnCancelClickOnDialog: Boolean? = false,
    val enableDefaultNoInternetScreen: Boolean? = true,
    val disableTextZoom: Boolean? = false,
    val openFileAfterDownload: Boolean? = false,
    val closeAppOnHomeUrl: Boolean? = false,
    val hideAndroidNavigation: Boolean? = false,
    val disableCaching: Boolean? = false,
    val addCallbackOnAppResume: Boolean? = false,
    val showPdfInternally: Boolean? = false, //pdf

    val queryAllPackage: Boolean? = false,
    val oneSignalId: String?=null,
    val customUrlScheme:String? = "wton",
    val globalJsString:String?=null,
    val doubleBackText: String? = "Press again to exit",
    val bannerAdUnitId: String? = null,
    val openAdId: String? = "",
    val printSize: String? = "ISO_A4",
    val fileChooserType: String? = null,

    // config values
    val minimumFontSize: Int? = -1,
    val maxProgress: Int? = 100,
    val progressBarHeight: Int? = 3,

    val IN_APP_PURCHASE: InAppPurchaseFullData? = null,
    val BACKGROUND_LOCATION: BackgroundLocation? = null,
    val firebaseAnalytics: FirebaseAnalytics? = null,
    val firebaseNotification: FirebaseNotification? = null,
    val NATIVE_CONTACTS: NativeContacts? = null,
    val barcodeScan: BarcodeScan? = null,
    val customUserAgent: CustomUserAgent? = null,
    val APP_REVIEW: AppReview? = null,
    val IN_APP_UPDATE: InAppUpdate? = null,
    val CUSTOM_MEDIA_PLAYER: CustomMediaPlayer? = null,
    val BG_APP_AS_SERVICE: BgAppAsService? = null,





    val errorCodes: Array<String>? = null,
    val pullRefreshEnabledUrls: List<UrlRegexItem>? = null,
    val byPassErrorCodes: Array<String>?=null,
    val customRegexForNoInternetScreen: Array<String>?=null,
    val exitAppUrls: List<UrlRegexItem>?=null,
    val videoOrientation: String?=null,
    val deviceGoogleServiceApiAvailabilityList: List<String>?=null,
    val APPS_FLYER: AppsFlyer?=null,
    val disableScreenshot: Boolean?=null,
    val LIVE_PREVIEW: LivePreview? = null,
    val livePreviewNavigateScreen: String? = null,
    val FLOATING_ACTION_MENU: FloatingActionMenu? = null,
    val notificationPermissionOnLaunch: NotificationPermissionOnLaunch? = null,
    val splash: Splash? = null,
    val SMART_TV_SUPPORT: SmartTvSupportData? = null,
    val pageNavigationLoader: Boolean? = false,
    val noInternet: Boolean? = false,
    val APP_AUTO_LAUNCH:OptionHolder?=null,
    val appName: String? = null,
    val enableExternalScreenNavigation: Boolean? = false,
    val REVENUECAT: RevenueCat? = null,

)
