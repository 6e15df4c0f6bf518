package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton route. equals matches any NotificationSetting, and hashCode returns one
 * constant to agree with it.
 */
@ng.h_2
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
    public final ng.a_2 serializer() {
        final Object value = ((he.l) serializerLazy$delegate).getValue();
        // Each call re-reads the delegate's value and casts it; a value that is not an ng.a_2
        // throws ClassCastException.
        return (ng.a_2) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "NotificationSetting";
	}

	static {
		 INSTANCE = new NotificationSetting();
		 serializerLazy$delegate = he.m_2.a(
				 he.n_2.PUBLICATION,
				 new NavSerializerFactory(23)
		 );
	}
}
