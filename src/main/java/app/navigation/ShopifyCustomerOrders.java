package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. Type-only equals and a fixed hash mean any extra instance still equals
 * INSTANCE.
 */
@ng.h_2
public final class ShopifyCustomerOrders {

	@NotNull
	public static final app.navigation.ShopifyCustomerOrders INSTANCE;
	public static final Object serializerLazy$delegate;


	@NotNull
    public final ng.a_2 serializer() {
		final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
	}

	static {
		// INSTANCE is set before the delegate is built, so it is never null while the delegate is
		// created.
		app.navigation.ShopifyCustomerOrders instance = new app.navigation.ShopifyCustomerOrders();
		INSTANCE = instance;
		serializerLazy$delegate = he.m_2.a(
				he.n_2.PUBLICATION,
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
