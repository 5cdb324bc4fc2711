package app.config

import androidx.lifecycle.Observer

/** Lets a function object observe LiveData. */
class ObserverAdapter(val kind: Int, val block: (Any?) -> Any?) : Observer<Any?> {
    /**
     * kind is not read; every change goes to block.
     */
    override fun onChanged(value: Any?) {
        block(value)
    }
}
