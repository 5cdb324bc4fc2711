// Stand-in for a minified kotlinx.serialization class (JsonElement).
package L7

/** A JSON element. */
open class l
