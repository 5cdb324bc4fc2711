// Stand-in for a minified kotlinx.serialization class (printQuoted).
package M7

/** Writes a quoted string. */
object k {
    @JvmStatic fun a(builder: StringBuilder, value: String) {
        builder.append('"').append(value).append('"')
    }
}
