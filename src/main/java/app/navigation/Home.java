/*
 * Stateless serializable route exposed as INSTANCE. All Home objects are equal and hash to one
 * constant. Its serializer is produced lazily by NavSerializerFactory(21) on the first
 * serializer() call.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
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
    public final kotlinx.serialization.KSerializer serializer() {
        // After the first computation, getValue returns the stored serializer without running the
        // factory again.
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Home";
	}

	static {
		 INSTANCE = new Home();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(21)
		 );
	}
}
