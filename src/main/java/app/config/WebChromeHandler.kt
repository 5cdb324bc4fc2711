package app.config

import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands each configuration change of the activity to the parts that observe it. */
class WebChromeHandler {
    /**
     * Declared nullable but always set here, so observers registered on it always attach.
     */
    val dataStore: LiveData<Configuration>? = MutableLiveData()

    fun onConfigurationChanged(newConfig: Configuration) {
        (dataStore as MutableLiveData).value = newConfig
    }
}
