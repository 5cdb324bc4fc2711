package app.config

import androidx.compose.runtime.mutableStateOf

/** Whether the host's dialog is shown. */
class DialogHandler {
    /**
     * Compose state, so the dialog recomposes on change; it starts hidden.
     */
    val visible = mutableStateOf(false)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }
}
