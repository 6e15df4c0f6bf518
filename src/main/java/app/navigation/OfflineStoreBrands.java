/*
 * Stateless serializable route exposed as INSTANCE. All OfflineStoreBrands objects compare equal
 * and use a single constant hash. serializer() unwraps a lazy delegate that
 * NavSerializerFactory(24) computes once and then reuses.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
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
		// Constant hash is consistent with equals, which ignores identity and accepts any
		// OfflineStoreBrands object.
		return -1949643019;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        // Throws ClassCastException if the delegate's value is not an kotlinx.serialization.KSerializer.
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "OfflineStoreBrands";
	}

	static {
		 INSTANCE = new OfflineStoreBrands();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(24)
		 );
	}
}
