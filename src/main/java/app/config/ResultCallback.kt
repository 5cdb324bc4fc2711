package app.config

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Receives the result of a [ResultContract] request; [kind] 2 is the in-app update flow. */
class ResultCallback(val kind: Int, val host: WebViewHost) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only the result code is logged; the returned intent is not read.
        Log.i("ResultCallback", "request $kind ended with ${result.resultCode}")
    }
}
