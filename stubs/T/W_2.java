// Stand-in for a minified Compose runtime class (the mutable state object).
package T;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Compose state holding one value; setValue is a plain method so Kotlin callers can call it by name. */
public class W_2 implements State<Object> {
    private final MutableState<Object> state;

    public W_2(Object value) {
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override public Object getValue() { return state.getValue(); }

    public void setValue(Object value) { state.setValue(value); }
}
