/*
 * Accessor whose serializer() returns the shared AnnouncementTextSerializer.INSTANCE on every
 * call, with no state.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class AnnouncementsSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return AnnouncementTextSerializer.INSTANCE;
	}
}
