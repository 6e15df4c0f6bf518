/*
 * Provides a stateless serializable singleton for which equality is decided by class membership
 * and whose serializer is lazily obtained from a factory built with 18, then reused.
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
public final class ErpAppCustomerPointChangeActivities {
    @NotNull
    public static final ErpAppCustomerPointChangeActivities INSTANCE = new ErpAppCustomerPointChangeActivities();
    /**
     * PUBLICATION mode may call the factory more than once under concurrent first access, yet all
     * threads read the single value that wins.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(18));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ErpAppCustomerPointChangeActivities;
    }

    @Override
    public final int hashCode() {
        return 849568678;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ErpAppCustomerPointChangeActivities";
    }
}
