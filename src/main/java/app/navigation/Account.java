/*
 * Serializable route with no state, reached through INSTANCE; any two Account objects compare
 * equal and share one fixed hash code, so equals and hashCode stay consistent. serializer() reads
 * a lazy delegate whose factory, NavSerializerFactory(5), runs on first access.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Account {
	@NotNull
	public static final Account INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Account;
	}

	@Override
    public final int hashCode() {
		return 394971202;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        // Throws ClassCastException if the stored value is not an kotlinx.serialization.KSerializer.
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Account";
	}

	static {
		 INSTANCE = new Account();
		 // PUBLICATION mode may run the factory more than once if threads race on first access,
		 // but only one resulting value is kept and returned from then on.
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(5)
		 );
	}
}
