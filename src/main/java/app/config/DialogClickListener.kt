/*
 * Handles a dialog button click by mode. Nonzero modes dismiss the dialog, first finishing the
 * activity when the config flag is exactly true; mode 0 passes an empty string onward.
 */
package app.config

import android.content.DialogInterface
import com.web2native.MainActivity

class DialogClickListener(val owner: A1.o_2, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (this.mode != 0) {
            if ((owner.l_2 as WebViewHost).getAppConfig().closeAppOnCancelClickOnDialog == true) {
                (owner.j as MainActivity).finish()
            }
            dialog.dismiss()
            return
        }
        (owner.k_2 as g.g_2).t("")
    }
}
