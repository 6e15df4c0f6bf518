package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route whose equals checks only the type; the constant hashCode keeps the two
 * consistent.
 */
@ng.h_2
public final class CartNoshi {
	@NotNull
	public static final CartNoshi INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartNoshi;
	}

	@Override
    public final int hashCode() {
		return -660545304;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartNoshi";
	}

	static {
		 // Set before the delegate is created, so INSTANCE is non-null throughout that step.
		 INSTANCE = new CartNoshi();
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(6)
		 );
	}
}
