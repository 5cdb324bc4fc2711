// Stand-in for a minified kotlinx.serialization class (SerializationException).
package G7

/** A serialization error. */
class e_2(message: String) : IllegalArgumentException(message)
