package app.config

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Starts an intent for a result; [kind] tells which request it serves. */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The intent is launched unchanged; context is not needed.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * The code and data pass through as they are to ResultCallback.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
