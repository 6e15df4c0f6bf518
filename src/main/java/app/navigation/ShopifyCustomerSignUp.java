/*
 * Declares a stateless serializable singleton; every instance is equal, shares one fixed hash,
 * prints its class name, and returns a serializer created lazily and cached.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ShopifyCustomerSignUp {
    @NotNull
    public static final ShopifyCustomerSignUp INSTANCE = new ShopifyCustomerSignUp();
    /**
     * Factory built with 2; with PUBLICATION, concurrent first reads may each run it, though only
     * one result is stored.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(2));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShopifyCustomerSignUp;
    }

    @Override
    public final int hashCode() {
        return -1473668623;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "ShopifyCustomerSignUp";
    }
}
