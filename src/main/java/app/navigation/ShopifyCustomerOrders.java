/*
 * Stateless serializable route exposed as INSTANCE. All ShopifyCustomerOrders objects are equal
 * and share one fixed hash code. serializer() unwraps a lazy delegate backed by
 * NavSerializerFactory(29), which runs on the first call; later calls return the stored
 * serializer.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ShopifyCustomerOrders {

	@NotNull
	public static final app.navigation.ShopifyCustomerOrders INSTANCE;
	public static final Object serializerLazy$delegate;


	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
		final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
	}

	static {
		// Runs once when the class initializes, assigning INSTANCE before creating the
		// PUBLICATION-mode lazy delegate.
		app.navigation.ShopifyCustomerOrders instance = new app.navigation.ShopifyCustomerOrders();
		INSTANCE = instance;
		serializerLazy$delegate = kotlin.LazyKt.lazy(
				kotlin.LazyThreadSafetyMode.PUBLICATION,
				new NavSerializerFactory(29)
		);
	}

    @Override
    public final boolean equals(final Object that) {
        return this == that || that instanceof app.navigation.ShopifyCustomerOrders;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ShopifyCustomerOrders";
    }

    @Override
    public final int hashCode() {
        return -1579970658;
    }
}
