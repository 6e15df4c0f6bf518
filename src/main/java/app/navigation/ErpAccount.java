/*
 * Defines a singleton that has no fields and is serializable; every instance is equal, hashes to
 * one constant and prints its class name.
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
public final class ErpAccount {
    @NotNull
    public static final ErpAccount INSTANCE = new ErpAccount();
    /**
     * Holds a Lazy typed as Object; serializer() casts it back before reading the value.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(17));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ErpAccount;
    }

    @Override
    public final int hashCode() {
        // Fixed value required to agree with the class-only equals.
        return -970694379;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ErpAccount";
    }
}
