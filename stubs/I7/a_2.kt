// Stand-in for a minified kotlinx.serialization class (ClassSerialDescriptorBuilder).
package I7

/** Builds a class descriptor element by element. */
class a_2 {
    companion object {
        @JvmStatic fun a(builder: a_2, elementName: String, descriptor: L7.o_2) {}
    }
}
