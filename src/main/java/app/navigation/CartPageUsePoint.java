package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. Any CartPageUsePoint equals INSTANCE, so hashCode must return the same constant
 * for all.
 */
@ng.h_2
public final class CartPageUsePoint {
	@NotNull
	public static final CartPageUsePoint INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartPageUsePoint;
	}

	@Override
    public final int hashCode() {
		return 1881189571;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartPageUsePoint";
	}

	static {
		 INSTANCE = new CartPageUsePoint();
		 // Assigned after INSTANCE, so INSTANCE is already set while the delegate is created.
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(8)
		 );
	}
}
