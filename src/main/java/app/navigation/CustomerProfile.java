/*
 * Provides a data-free serializable singleton: INSTANCE is the canonical value, equality is by
 * class alone, and the serializer comes from a lazily initialized delegate shared by all callers.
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
public final class CustomerProfile {
    @NotNull
    public static final CustomerProfile INSTANCE = new CustomerProfile();
    /**
     * Kotlin's lazy in PUBLICATION mode tolerates concurrent initialization; only the first
     * completed result is kept and returned.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(13));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CustomerProfile;
    }

    @Override
    public final int hashCode() {
        // Constant, matching the class-based equals.
        return -1287387904;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomerProfile";
    }
}
