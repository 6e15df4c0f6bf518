package f0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * foundation-layout's ColumnScopeInstance (internal to Kotlin, public to Java), which compiled code calls as f0.B_2,
 * a name that the build gives the ColumnScope type: c = weight(weight, fill = true).
 */
public final class ColumnScopeWeight {
    private ColumnScopeWeight() {}

    public static Modifier c(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
