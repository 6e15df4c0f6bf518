/*
 * Stateless serializable route exposed as INSTANCE. Every CartPageUsePoint equals every other and
 * uses one fixed hash code. serializer() unwraps a lazy delegate that NavSerializerFactory(8)
 * fills on first access.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class CartPageUsePoint {
	@NotNull
	public static final CartPageUsePoint INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartPageUsePoint;
	}

	@Override
    public final int hashCode() {
		return 1881189571;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartPageUsePoint";
	}

	static {
		 INSTANCE = new CartPageUsePoint();
		 // PUBLICATION mode tolerates concurrent first access: the factory may run twice, but only
		 // one value is ever published.
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(8)
		 );
	}
}
