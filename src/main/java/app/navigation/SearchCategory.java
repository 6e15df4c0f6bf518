package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. equals is true for any SearchCategory instance, so hashCode returns a single
 * constant.
 */
@ng.h_2
public final class SearchCategory {
	@NotNull
	public static final SearchCategory INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof SearchCategory;
	}

	@Override
    public final int hashCode() {
		return -1471475951;
	}

	@NotNull
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "SearchCategory";
	}

	static {
		 INSTANCE = new SearchCategory();
		 // No other route here passes index 26 to NavSerializerFactory.
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(26)
		 );
	}
}
