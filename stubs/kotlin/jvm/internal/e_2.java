// Stand-in for a minified kotlin.jvm.internal class (ClassReference: a KClass over a Java class).
package kotlin.jvm.internal;

/** A KClass-like wrapper of a Java class. */
public final class e_2 {
    public final Class<?> a;

    public e_2(Class<?> a) {
        this.a = a;
    }
}
