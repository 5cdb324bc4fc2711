// Stand-in for a minified library class (takes one string).
package Q6

/** Takes one string. */
fun interface j_2 {
    fun d(value: String)
}
