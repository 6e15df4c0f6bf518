/*
 * Accessor whose serializer() always returns the shared OfflineStoreBrandsSerializer.INSTANCE,
 * with no state.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class OfflineStoreBrandsSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return OfflineStoreBrandsSerializer.INSTANCE;
	}
}
