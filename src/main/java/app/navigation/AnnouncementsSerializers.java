package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Returns AnnouncementTextSerializer.INSTANCE each time; nothing is built per call.
 */
public final class AnnouncementsSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return AnnouncementTextSerializer.INSTANCE;
	}
}
