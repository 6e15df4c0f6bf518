/*
 * Stateless serializable route exposed as INSTANCE. Any two CartNoshi objects are equal and share
 * one constant hash, so equality never depends on identity. Its serializer comes from a lazy
 * delegate that NavSerializerFactory(6) fills on the first serializer() call, and later calls
 * reuse the stored value.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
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
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartNoshi";
	}

	static {
		 INSTANCE = new CartNoshi();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(6)
		 );
	}
}
