/*
 * Represents a field-less serializable singleton; instances compare equal by class, share one
 * constant hash, and obtain their serializer from a lazily initialized static holder.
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
public final class ErpCartPageUsePoint {
    @NotNull
    public static final ErpCartPageUsePoint INSTANCE = new ErpCartPageUsePoint();
    /**
     * Built on first access; with PUBLICATION, concurrent first callers may each run the factory,
     * but only one result is kept.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(20));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ErpCartPageUsePoint;
    }

    @Override
    public final int hashCode() {
        return 291131728;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ErpCartPageUsePoint";
    }
}
