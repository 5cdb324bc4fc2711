package app.config

import androidx.compose.runtime.mutableStateOf

/** Page-driven states of the screen: document visibility, network and status bar. */
class ViewState {
    /**
     * Defaults assume a visible document and a network until the page says otherwise.
     */
    val documentVisible = mutableStateOf(true)
    val networkAvailable = mutableStateOf(true)
    val statusBarHidden = mutableStateOf(false)

    fun setDocumentHidden(hidden: Boolean) {
        documentVisible.value = !hidden
    }
}
