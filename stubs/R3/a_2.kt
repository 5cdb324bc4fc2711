// Stand-in for a minified library class with two roles (destination hierarchy; emoji load callback).
package R3

/** Destination hierarchy helper and load-failure callback. */
open class a_2 {
    open fun M(throwable: Throwable) {}

    companion object {
        @JvmStatic fun H(destination: X1.h): Iterable<W1.p_2> = generateSequence<W1.p_2>(destination) { it.k_2 }.asIterable()
    }
}
