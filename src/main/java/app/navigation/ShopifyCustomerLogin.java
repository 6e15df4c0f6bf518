/*
 * Stateless serializable route exposed as INSTANCE. Any two ShopifyCustomerLogin objects compare
 * equal and share a constant hash, keeping equals and hashCode consistent. serializer() reads a
 * lazy delegate whose factory, NavSerializerFactory(28), runs on first access; after that, the
 * stored serializer is returned.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ShopifyCustomerLogin {

	@NotNull
	public static final app.navigation.ShopifyCustomerLogin INSTANCE;
	public static final Object serializerLazy$delegate;


	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
		final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
	}

	static {
		// Runs once at class initialization: INSTANCE is set first, then the lazy serializer
		// delegate.
		app.navigation.ShopifyCustomerLogin instance = new app.navigation.ShopifyCustomerLogin();
		INSTANCE = instance;
		serializerLazy$delegate = kotlin.LazyKt.lazy(
				kotlin.LazyThreadSafetyMode.PUBLICATION,
				new NavSerializerFactory(28)
		);
	}

    @Override
    public final boolean equals(final Object that) {
        return this == that || that instanceof app.navigation.ShopifyCustomerLogin;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ShopifyCustomerLogin";
    }

    @Override
    public final int hashCode() {
        return 84723600;
    }
}
