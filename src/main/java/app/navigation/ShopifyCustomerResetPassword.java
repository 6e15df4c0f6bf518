/*
 * Defines a serializable singleton without fields; its class alone decides equality, and its
 * serializer is built on demand by a NavItemFactory created with 0 and cached.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ShopifyCustomerResetPassword {
    @NotNull
    public static final ShopifyCustomerResetPassword INSTANCE = new ShopifyCustomerResetPassword();
    /**
     * The lazy defers construction until the value is first read, as serializer() does;
     * PUBLICATION keeps the first finished result.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(0));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShopifyCustomerResetPassword;
    }

    @Override
    public final int hashCode() {
        return 193412657;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ShopifyCustomerResetPassword";
    }
}
