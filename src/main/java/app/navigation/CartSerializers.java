/*
 * Accessor whose serializer() always returns the shared OfflineStoreSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class CartSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return OfflineStoreSerializer.INSTANCE;
	}
}
