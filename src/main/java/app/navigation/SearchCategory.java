/*
 * Stateless serializable route exposed as INSTANCE. All SearchCategory objects are equal and share
 * one constant hash. serializer() returns the lazily built value from NavSerializerFactory(26).
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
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
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "SearchCategory";
	}

	static {
		 INSTANCE = new SearchCategory();
		 // PUBLICATION mode may run the factory more than once under concurrent first access, but
		 // publishes one value.
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(26)
		 );
	}
}
