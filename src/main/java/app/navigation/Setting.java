/*
 * Stateless serializable route exposed as INSTANCE. Every Setting equals every other and hashes to
 * one constant. Its serializer comes from a lazy delegate that NavSerializerFactory(27) fills on
 * first access and that later calls reuse.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Setting {
	@NotNull
	public static final Setting INSTANCE;

	public static final Object serializerLazy$delegate;

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Setting;
	}

	@Override
    public final int hashCode() {
		return -736736155;
	}

	@NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        final Object value = ((kotlin.Lazy) serializerLazy$delegate).getValue();
        return (kotlinx.serialization.KSerializer) value;
    }

	@Override
	@NotNull
    public final String toString() {
		return "Setting";
	}

	static {
		 INSTANCE = new Setting();
		 serializerLazy$delegate = kotlin.LazyKt.lazy(
				 kotlin.LazyThreadSafetyMode.PUBLICATION,
				 new NavSerializerFactory(27)
		 );
	}
}
