package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton route. equals accepts any PhoneNumberCountryPicker, so hashCode stays one constant to
 * agree.
 */
@ng.h_2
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
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "PhoneNumberCountryPicker";
	}

	static {
		 INSTANCE = new PhoneNumberCountryPicker();
		 // Index 25 is passed by no other route here.
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(25)
		 );
	}
}
