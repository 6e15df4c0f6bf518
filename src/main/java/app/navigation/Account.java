package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. equals accepts any Account instance, and the fixed hashCode keeps that
 * consistent.
 */
@ng.h_2
public final class Account {
	@NotNull
	public static final Account INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Account;
	}

	@Override
    public final int hashCode() {
		return 394971202;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        // Throws ClassCastException if the stored value is not an ng.a_2.
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Account";
	}

	static {
		 INSTANCE = new Account();
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(5)
		 );
	}
}
