// Stand-in for a minified library class (an owner with an executor [i]).
package j

/** An owner with an executor. */
class h(@JvmField val i: Exec) {
    /** Runs a task. */
    fun interface Exec {
        fun a(task: Runnable)
    }
}
