/*
 * Stateless serializable route exposed as INSTANCE. All CartReceipt objects compare equal and
 * share a constant hash, which keeps the equals and hashCode contract. serializer() reads a lazy
 * delegate backed by NavSerializerFactory(9).
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class CartReceipt {
	@NotNull
	public static final CartReceipt INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof CartReceipt;
	}

	@Override
    public final int hashCode() {
		return -174983539;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        // Throws ClassCastException unless the delegate holds an kotlinx.serialization.KSerializer.
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "CartReceipt";
	}

	static {
		 // Class initialization sets INSTANCE first and then the lazy delegate. Both are final, so
		 // each is fixed exactly once.
		 INSTANCE = new CartReceipt();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(9)
		 );
	}
}
