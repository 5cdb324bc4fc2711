package app.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The page's loading progress (0-100), fed by WebChromeClientImpl. */
class LiveDataHolder {
    val liveData: LiveData<Int> = MutableLiveData()

    /**
     * setValue must run on the main thread; observers get the newest value.
     */
    fun post(progress: Int) {
        (liveData as MutableLiveData).value = progress
    }
}
