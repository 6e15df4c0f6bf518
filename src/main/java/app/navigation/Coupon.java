/*
 * Models a field-free serializable singleton whose equality depends only on its class, with its
 * serializer built lazily from a shared factory keyed by an integer.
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
public final class Coupon {
    @NotNull
    public static final Coupon INSTANCE = new Coupon();
    /**
     * PUBLICATION mode may run the factory on several racing threads, but every caller sees the
     * first value stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(10));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Coupon;
    }

    @Override
    public final int hashCode() {
        return -749665423;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Coupon";
    }
}
