/*
 * Implements a marker singleton for serialization: no fields, class-only equality, a fixed hash
 * and a serializer obtained through a lazily evaluated static delegate.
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
public final class CustomerTickets {
    @NotNull
    public static final CustomerTickets INSTANCE = new CustomerTickets();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(16));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The identity check above is a fast path; this line covers other instances and returns
        // false for null.
        return other instanceof CustomerTickets;
    }

    @Override
    public final int hashCode() {
        return 1994027582;
    }

    @NotNull
    public final KSerializer serializer() {
        // Reads the cached value, triggering the factory on the first call.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomerTickets";
    }
}
