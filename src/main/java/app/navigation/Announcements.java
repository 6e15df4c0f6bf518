/*
 * Serializable route holding one flag, backButtonEnabled. Equality, hashing and the text form all
 * derive from that flag alone, and the static Companion hands out the serializer.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Announcements {

	@NotNull
	public static final AnnouncementsCompanion Companion;
	public final boolean backButtonEnabled;

	// Deserialization constructor: bit 0 of seenMask marks backButtonEnabled as present, otherwise it defaults to true
	public Announcements(int seenMask, boolean backButtonEnabled) {
		// Only bit 0 is tested: seenMask 2 still yields true, while seenMask 1 with false keeps
		// false.
		if ((seenMask & 1) == 0) {
			this.backButtonEnabled = true;
		} else {
			this.backButtonEnabled = backButtonEnabled;
		}
	}

	public Announcements(boolean backButtonEnabled) {
		this.backButtonEnabled = backButtonEnabled;
	}

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Announcements && this.backButtonEnabled == ((Announcements) that).backButtonEnabled;
	}

	@Override
    public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		return Boolean.hashCode(this.backButtonEnabled);
	}

	@Override
	@NotNull
    public final String toString() {
		return "Announcements(backButtonEnabled=" + this.backButtonEnabled + ")";
	}

	static {
		 Companion = new AnnouncementsCompanion();
	}
}
