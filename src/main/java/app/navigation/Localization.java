/*
 * Stateless serializable route exposed as INSTANCE. Any Localization equals any other. Its
 * serializer is built lazily by NavSerializerFactory(22) and then reused.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Localization {
	@NotNull
	public static final Localization INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Localization;
	}

	@Override
    public final int hashCode() {
		// A fixed hash is valid here because equals treats all Localization objects as the same.
		return 1552879012;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Localization";
	}

	static {
		 INSTANCE = new Localization();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(22)
		 );
	}
}
