package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Companion for Announcements; always returns the shared AnnouncementsSerializer.INSTANCE.
 */
public final class AnnouncementsCompanion {

	@NotNull
	public final ng.a_2 serializer() {
		return AnnouncementsSerializer.INSTANCE;
	}
}
