/*
 * Stateless serializable route exposed as INSTANCE, with all CartNote objects equal and hashing to
 * one constant. serializer() returns the value of a lazy delegate backed by
 * NavSerializerFactory(7).
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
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
    public final kotlinx.serialization.KSerializer serializer() {
        // Lazy.getValue computes the serializer on first use and returns the stored result on
        // every later call.
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartNote";
	}

	static {
		 INSTANCE = new CartNote();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(7)
		 );
	}
}
