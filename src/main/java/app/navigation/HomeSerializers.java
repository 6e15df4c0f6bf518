/*
 * Accessor whose serializer() always returns the shared AnnouncementByMasterIdSerializer.INSTANCE,
 * with no state.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class HomeSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return AnnouncementByMasterIdSerializer.INSTANCE;
	}
}
