/*
 * Defines a serializable singleton with no fields; equality and hashing depend only on type, and
 * serializer() returns a lazily created, cached serializer.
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
public final class CustomAddress {
    @NotNull
    public static final CustomAddress INSTANCE = new CustomAddress();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(11));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any CustomAddress instance counts as equal, so a second instance, if one is ever
        // created, still matches INSTANCE.
        return other instanceof CustomAddress;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equals.
        return 166703512;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomAddress";
    }
}
