/*
 * Checks that AppConfig decodes from JSON: the shipped asset gives its expected values, nested
 * sections reach their fields, and an empty object gives exactly the declared defaults. The asset
 * path is relative, so the test must run with the module directory as its working directory.
 */
package app.config

import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfigTest {
    private fun decode(text: String) = Json.decodeFromString<AppConfig>(text)

    @Test
    fun shippedConfigDecodesToItsValues() {
        val c = decode(File("src/main/assets/appConfig.json").readText())
        // Ten fields are compared at once as two lists, so a mismatch shows all of them side by
        // side.
        assertEquals(
            listOf("https://example.com/", 70.0, "#FFFFFF", "#FFFFFF", true, "Press again to exit", true, true, "ISO_A4", true),
            listOf(c.websiteLink, c.splashHidePercent, c.statusBarColor, c.systemNavBarColor, c.allowDoubleBack, c.doubleBackText,
                c.addCallbackOnAppResume, c.enableVolumeEventCallback, c.printSize, c.connectData?.connectConfig?.enabled)
        )
        val n = c.noInternetData!!
        assertEquals("#FFFFFF", n.bgColor)
        assertEquals(listOf("No internet connection", "Check your connection and try again."), n.pages!![0]!!.items!!.map { it!!.value })
        // single() also checks that the shipped config has exactly one button.
        assertEquals(ActionItem("Retry", 8, "#1E88E5", 60, "#FFFFFF", null, "https://example.com/"), n.actionButtons!!.single())
    }

    @Test
    fun nestedSectionsReachTheirReaders() {
        val c = decode("""{"connectData":{"connectConfig":{"enabled":true}},
            "SECONDARY_NAVIGATION":{"data":{"enabled":true,"items":[{"label":"Home"}]}},
            "DOWNLOAD_MANAGER":{"data":{"showButton":true,"enabled":true,"text":"Files","cornerRadius":20,"title":"Downloads"}},
            "customUserAgent":{"type":"APPEND","userAgent":"Demo/1"},
            "urlRedirecting":["https://example.com/app"]}""")
        assertEquals(true, c.connectData?.connectConfig?.enabled)
        assertEquals(true, c.SECONDARY_NAVIGATION?.data?.enabled)
        assertEquals(1, c.SECONDARY_NAVIGATION?.data?.items?.size)
        // The section is compared as a whole, so every field the JSON leaves out must equal its
        // constructor default.
        assertEquals(DownloadFileData(showButton = true, enabled = true, text = "Files", cornerRadius = 20, title = "Downloads"), c.DOWNLOAD_MANAGER?.data)
        assertEquals(CustomUserAgent("APPEND", "Demo/1"), c.customUserAgent)
        assertEquals(listOf("https://example.com/app"), c.urlRedirecting)
    }

    @Test
    fun emptyObjectGivesDeclaredDefaults() {
        val c = decode("{}")
        // Equality with AppConfig() means that the default of each field when decoded matches its
        // default in the constructor.
        assertEquals(AppConfig(), c)
        // connectData defaults to null, so MainActivity makes no connect handler when the section
        // is absent.
        assertEquals(
            listOf(0.7, "https://homepage.example", "#FFFFFF", true, "Press again to exit", "ISO_A4", true, false, null),
            listOf(c.splashHidePercent, c.websiteLink, c.systemNavBarColor, c.allowDoubleBack, c.doubleBackText, c.printSize,
                c.enableMultiWindow, c.restoreWebViewOnResume, c.connectData)
        )
    }
}
