// Stand-in for a minified capture object (the dialog's owner: data object, activity and positive action).
package A1;

/** Holds what a dialog's click listener needs. */
public class o_2 {
    public final Object l_2;
    public final Object j;
    public final Object k_2;

    public o_2(Object l_2, Object j, Object k_2) {
        this.l_2 = l_2;
        this.j = j;
        this.k_2 = k_2;
    }
}
