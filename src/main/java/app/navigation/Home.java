package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. Every Home instance equals every other and shares one fixed hash code.
 */
@ng.h_2
public final class Home {
	@NotNull
	public static final Home INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Home;
	}

	@Override
    public final int hashCode() {
		return 1943500522;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Home";
	}

	static {
		 INSTANCE = new Home();
		 // No other route here passes 21 to NavSerializerFactory.
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(21)
		 );
	}
}
