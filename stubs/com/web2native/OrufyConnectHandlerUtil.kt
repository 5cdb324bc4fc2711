// Stand-in for the connect chat service, a remote sign-in and chat service that can't be reached
// here: it keeps its state in memory and answers each call to the page through the bridge.
package com.web2native

import android.app.Activity
import android.widget.Toast
import app.config.JsBridge
import org.json.JSONObject

class OrufyConnectHandlerUtil(private val bridge: JsBridge) {
    var initialized = true
    var user: JSONObject? = null
    var unreadCount = 0
    var restoreId: String? = null
    var conversationShown = false

    fun widgetLogout() {
        user = null
        restoreId = null
        reply("widgetLogout", true)
    }

    fun isUserLoggedIn() = reply("isUserLoggedIn", user != null)

    fun getUser() = reply("getUser", user ?: JSONObject.NULL)

    fun onUnreadChatCountsChange() = reply("onUnreadChatCountsChange", unreadCount)

    fun isInitializationDone() = reply("isInitializationDone", initialized)

    fun getUnreadChatsCount() = reply("getUnreadChatsCount", unreadCount)

    fun getRestoreID() = reply("getRestoreID", restoreId ?: JSONObject.NULL)

    fun showConversation(activity: Activity) {
        conversationShown = true
        Toast.makeText(activity, "Conversation", Toast.LENGTH_SHORT).show()
    }

    private fun reply(type: String, value: Any) =
        bridge.sendResult(JSONObject().put("type", type).put("isSuccess", true).put("value", value))
}
