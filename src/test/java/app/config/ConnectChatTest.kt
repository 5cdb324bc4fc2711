/*
 * Drives the connect chat through the page bridge and reads the reply that the host loads back
 * into the WebView as a javascript: URL calling androidCBHook.
 */
package app.config

import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectChatTest {
    /**
     * setup() runs onCreate with the shipped config, whose connect section is enabled.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * JSONObject.quote turns the reply into a JavaScript string literal, which is the form the
     * host's replies are expected to take.
     */
    private fun hook(reply: String) = "javascript:window.WebToNativeInterface.androidCBHook(${JSONObject.quote(reply)});"
    private fun WebViewHost.send(type: String): String? {
        jsInterface.postMessage("""{"type":"$type"}""")
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun openConnectWidgetShowsTheConversationAndRepliesToThePage() {
        val host = activity.dataObject
        assertEquals(hook("""{"type":"openConnectWidget","isSuccess":true}"""), host.send("openConnectWidget"))
        assertTrue(host.connectHandler!!.conversationShown)
        assertEquals(hook("""{"type":"getUser","isSuccess":true,"value":null}"""), host.send("getUser"))
    }

    @Test
    fun withConnectDisabledTheWidgetRepliesFalseAndTheUserIsNotAsked() {
        // AppConfig() has no connectData, so even with a handler attached the widget refuses, and
        // getUser loads nothing, which leaves the last URL null.
        val host = WebViewHost(activity, activity, AppConfig())
        host.connectHandler = OrufyConnectHandlerUtil(host.jsInterface)
        assertNull(host.send("getUser"))
        assertEquals(hook("""{"type":"openConnectWidget","isSuccess":false}"""), host.send("openConnectWidget"))
        assertFalse(host.connectHandler!!.conversationShown)
    }
}
