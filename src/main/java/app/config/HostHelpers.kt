package app.config

// Helpers the host keeps a field or a reference for; nothing in the app calls a member of them.

class PageChangesViewModel
class BridgingHelper
class SquarePermissionManager
class LocationManager
class FileChooser
class AuthManager
class BridgeQueue
class JsMessageHandler
/**
 * These three keep only the host and hold no other state.
 */
class WebViews(val host: WebViewHost)
class DownloadHelper(val host: WebViewHost)
class ServiceHelper(val host: WebViewHost)
