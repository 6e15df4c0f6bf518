/*
 * Accessor whose serializer() always returns the shared ProductVendorSerializer.INSTANCE, with no
 * state.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettingSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return ProductVendorSerializer.INSTANCE;
	}
}
