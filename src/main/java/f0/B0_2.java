package f0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Obfuscated name of foundation-layout's RowScopeInstance (internal to Kotlin, public to Java): b = weight(1f, fill),
 * c = align(CenterVertically). */
public final class B0_2 {
    public static final B0_2 a = new B0_2();

    private B0_2() {}

    public Modifier b(Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1f, fill);
    }

    public Modifier c(Modifier modifier) {
        return RowScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenterVertically());
    }
}
