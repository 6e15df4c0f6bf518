/*
 * Accessor whose serializer() always returns the shared OfflineStoreAreasSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class CartSerializers2 {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return OfflineStoreAreasSerializer.INSTANCE;
	}
}
