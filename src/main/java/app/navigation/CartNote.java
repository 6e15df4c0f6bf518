package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Type-only equality makes every CartNote equal to every other; hashCode therefore returns one
 * constant.
 */
@ng.h_2
public final class CartNote {
	@NotNull
	public static final CartNote INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartNote;
	}

	@Override
    public final int hashCode() {
		return 1502712765;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartNote";
	}

	static {
		 INSTANCE = new CartNote();
		 // Index 7 is used by no other route here.
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(7)
		 );
	}
}
