/*
 * Companion accessor whose serializer() returns the shared AnnouncementsSerializer.INSTANCE on
 * every call.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class AnnouncementsCompanion {

	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return AnnouncementsSerializer.INSTANCE;
	}
}
