/*
 * Represents a stateless singleton value that kotlinx.serialization can handle; comparisons use
 * only the runtime class and the serializer is fetched from a cached lazy.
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
public final class CustomerProgram {
    @NotNull
    public static final CustomerProgram INSTANCE = new CustomerProgram();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(14));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        return other instanceof CustomerProgram;
    }

    @Override
    public final int hashCode() {
        return -1287349797;
    }

    @NotNull
    public final KSerializer serializer() {
        // Each call returns the same cached serializer once the first read has built it.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomerProgram";
    }
}
