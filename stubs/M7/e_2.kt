// Stand-in for a minified kotlinx.serialization class (JSON naming strategy check).
package M7

/** JSON descriptor helpers. */
object e_2 {
    @JvmStatic fun h(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, json: kotlinx.serialization.json.Json) {}
}
