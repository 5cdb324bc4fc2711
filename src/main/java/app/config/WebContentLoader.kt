package app.config

import android.content.Context
import android.print.PrintManager
import android.webkit.WebView

/** Loads HTML or a URL from the page into a WebView of its own and prints it once loaded. */
class WebContentLoader(val context: Context) {
    /** kind is "html" or "url". */
    fun load(kind: String, content: String) = ActionRunnable(this, kind, content, 0).run()

    fun onLoaded(view: WebView) {
        // Prints through the WebView's own adapter; the job name is shown in the print queue.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // Null attributes leave paper size and options to the system print dialog.
        printManager.print("W2N_DOC Document", view.createPrintDocumentAdapter("W2N_DOC Document"), null)
    }
}
