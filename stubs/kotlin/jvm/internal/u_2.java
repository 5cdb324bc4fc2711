// Stand-in for a minified kotlin.jvm.internal class (a plain type).
package kotlin.jvm.internal;

/** A plain type. */
public class u_2 {
}
