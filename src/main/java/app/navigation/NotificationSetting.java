/*
 * Stateless serializable route exposed as INSTANCE. Every NotificationSetting object equals every
 * other and shares one constant hash code. serializer() returns the value of a lazy delegate whose
 * factory, NavSerializerFactory(23), runs on first access.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class NotificationSetting {
	@NotNull
	public static final NotificationSetting INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof NotificationSetting;
	}

	@Override
    public final int hashCode() {
		return -2081286790;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        // Each call re-reads the delegate's value and casts it; a value that is not an kotlinx.serialization.KSerializer
        // throws ClassCastException.
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "NotificationSetting";
	}

	static {
		 INSTANCE = new NotificationSetting();
		 // With PUBLICATION mode, threads racing on first access may each run the factory, but all
		 // callers then see the single published value.
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(23)
		 );
	}
}
