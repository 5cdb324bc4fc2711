// Stand-in for OneSignal's PermissionsActivity (jar not added); only the synthetic static the code calls.
package com.onesignal.core.activities

/** OneSignal's permission activity. */
class PermissionsActivity {
    companion object {
        @JvmStatic fun a(activity: PermissionsActivity, permissions: Array<String>, grantResults: IntArray) {}
    }
}
