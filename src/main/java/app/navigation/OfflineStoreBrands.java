package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. Any OfflineStoreBrands instance equals any other, so the hash code has to stay
 * fixed.
 */
@ng.h_2
public final class OfflineStoreBrands {
	@NotNull
	public static final OfflineStoreBrands INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof OfflineStoreBrands;
	}

	@Override
    public final int hashCode() {
		return -1949643019;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        // Throws ClassCastException if the delegate's value is not an ng.a_2.
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "OfflineStoreBrands";
	}

	static {
		 INSTANCE = new OfflineStoreBrands();
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(24)
		 );
	}
}
