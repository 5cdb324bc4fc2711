package app.config

// Names under which other files reach one class.

/** The host, as the data and screen code name it. */
typealias DataObject = WebViewHost
typealias ScreenController = WebViewHost
/** The JavaScript bridge, as the host and the task runner name it. */
typealias JsInterface = JsBridge
typealias WebAppInterface = JsBridge
/** The bridge's runnable for codes 28 and 29. */
typealias WebAppInterfaceAction = ActionRunnable2
/** The hide-parts record: one map per entry ("url" or "hide"). */
typealias StateStore = ArrayList<Map<String, String>>
/** A native link or list item: it carries the url to open. */
typealias LinkData = ActionItem
typealias LinkItem = ActionItem
