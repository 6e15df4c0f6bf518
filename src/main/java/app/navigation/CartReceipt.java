package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Type-only equality: every CartReceipt equals INSTANCE, and the constant hash keeps that
 * consistent.
 */
@ng.h_2
public final class CartReceipt {
	@NotNull
	public static final CartReceipt INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartReceipt;
	}

	@Override
    public final int hashCode() {
		return -174983539;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        // Throws ClassCastException unless the delegate holds an ng.a_2.
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartReceipt";
	}

	static {
		 INSTANCE = new CartReceipt();
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(9)
		 );
	}
}
