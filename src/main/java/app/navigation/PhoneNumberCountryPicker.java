/*
 * Stateless serializable route exposed as INSTANCE. Any two PhoneNumberCountryPicker objects are
 * equal and share one fixed hash. Its serializer is created lazily by NavSerializerFactory(25) on
 * the first serializer() call.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PhoneNumberCountryPicker {
	@NotNull
	public static final PhoneNumberCountryPicker INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof PhoneNumberCountryPicker;
	}

	@Override
    public final int hashCode() {
		return -480834248;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // The first call triggers the factory; every later call returns the stored serializer.
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "PhoneNumberCountryPicker";
	}

	static {
		 INSTANCE = new PhoneNumberCountryPicker();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(25)
		 );
	}
}
