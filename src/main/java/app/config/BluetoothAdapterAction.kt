package app.config

import android.bluetooth.BluetoothManager
import android.content.Context

// One function object standing for several actions of [owner], selected by [id].
class BluetoothAdapterAction(
    val owner: WebViewHost,
    val id: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // The BluetoothManager cast throws if the service lookup returns something else.
                return (owner.activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            }
            1 -> {
                owner.orufyConnectHandlerUtil?.showConversation(owner.activity)
                return Unit
            }
            2 -> {
                // Reads viewState only for its side effects; nothing is returned from it.
                owner.viewState
                return Unit
            }
            else -> {
                // Close the activity when there is no current destination, then navigate back.
                if (owner.sessionStore.currentBackStackEntry?.destination == null) {
                    owner.activity.finish()
                }
                owner.sessionStore.popBackStack()
                return Unit
            }
        }
    }
}
