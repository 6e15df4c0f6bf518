package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Always returns ProductVendorSerializer.INSTANCE; no serializer is created per call.
 */
public final class NotificationSettingSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return ProductVendorSerializer.INSTANCE;
	}
}
