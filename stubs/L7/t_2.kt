// Stand-in for a minified kotlinx.serialization class (JsonNames).
package L7

/** Alternative JSON names of an element. */
interface t_2 {
    fun names(): Array<String>?
}
