/*
 * Serves as a serializable singleton carrying no data, whose equals, hashCode and toString are
 * fixed so that every instance behaves identically.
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
public final class CustomAddressCreate {
    @NotNull
    public static final CustomAddressCreate INSTANCE = new CustomAddressCreate();
    /**
     * The factory is constructed with 12 and invoked on the first getValue, which serializer()
     * triggers; the result is then cached.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(12));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CustomAddressCreate;
    }

    @Override
    public final int hashCode() {
        return -1423659852;
    }

    @NotNull
    public final KSerializer serializer() {
        // Unchecked cast: a non-KSerializer value from the factory would throw ClassCastException
        // here.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "CustomAddressCreate";
    }
}
