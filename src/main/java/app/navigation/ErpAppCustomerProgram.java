/*
 * Serves as a serializable value object with no data, so one INSTANCE suffices; equals, hashCode
 * and toString depend only on the type.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ErpAppCustomerProgram {
    @NotNull
    public static final ErpAppCustomerProgram INSTANCE = new ErpAppCustomerProgram();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(19));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns true for any ErpAppCustomerProgram, false for null or other types.
        return other instanceof ErpAppCustomerProgram;
    }

    @Override
    public final int hashCode() {
        return 351608957;
    }

    @NotNull
    public final KSerializer serializer() {
        // The first call forces the delegate; later calls return the cached serializer without
        // rebuilding.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ErpAppCustomerProgram";
    }
}
