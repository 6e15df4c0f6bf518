/*
 * Models a data-free value that kotlinx.serialization can process, exposed as INSTANCE, with
 * type-only equality and a lazily produced serializer.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ShopifyCustomerSetPassword {
    @NotNull
    public static final ShopifyCustomerSetPassword INSTANCE = new ShopifyCustomerSetPassword();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(1));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class is equal, so duplicates behave as the singleton.
        return other instanceof ShopifyCustomerSetPassword;
    }

    @Override
    public final int hashCode() {
        return -896255996;
    }

    @NotNull
    public final KSerializer serializer() {
        // Unchecked cast of the cached lazy value; a wrong factory result surfaces here as
        // ClassCastException.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ShopifyCustomerSetPassword";
    }
}
