package app.config

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf

/** A state holder of the host; the screen recomposes when its value changes. */
class MutableFlag {
    private val state = mutableStateOf<Any?>(null)
    /**
     * Any value type is accepted, so readers cast it.
     */
    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    companion object {
        /** Reports an error a bridge command met, with its detail, to the log. */
        @JvmStatic
        fun post(message: String, tag: String, detail: String, error: Throwable?, context: Context) {
            // The package name shows which app logged it; error may be null.
            Log.e(tag, "$message: $detail (${context.packageName})", error)
        }
    }
}
