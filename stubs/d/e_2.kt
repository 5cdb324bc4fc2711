// Stand-in for a minified library class (a hand-off task).
package d

/** Hands a task over to [executor]. */
class e_2(val executor: y_2, val owner: j.h) : Runnable {
    override fun run() {}
}
