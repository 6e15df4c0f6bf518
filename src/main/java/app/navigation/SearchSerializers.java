/*
 * Accessor whose serializer() always returns the shared OfflineCouponSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class SearchSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return OfflineCouponSerializer.INSTANCE;
	}
}
