/*
 * Provides a serializable singleton holding no data, whose equality, hash and text form depend
 * only on its type.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ShopifyPointLog {
    @NotNull
    public static final ShopifyPointLog INSTANCE = new ShopifyPointLog();
    /**
     * Initialized lazily on first read; PUBLICATION publishes the first completed value to all
     * threads without locking.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(3));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShopifyPointLog;
    }

    @Override
    public final int hashCode() {
        // Constant hash consistent with class-based equals.
        return -160132337;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ShopifyPointLog";
    }
}
