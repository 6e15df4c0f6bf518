/*
 * Serializable route holding only backButtonEnabled, which decides equals, hashCode and toString.
 * Search.Companion.serializer() returns SearchSerializer.INSTANCE through the static
 * SearchCompanionSerializers.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Search {

	@NotNull
	public static final SearchCompanionSerializers Companion;
	public final boolean backButtonEnabled;

	// Deserialization constructor: bit 0 of seenMask marks backButtonEnabled as present, otherwise it defaults to true
	public Search(int seenMask, boolean backButtonEnabled) {
		// For example, seenMask 0 stores true even if false was passed, while seenMask 1 keeps the
		// passed value.
		if ((seenMask & 1) == 0) {
			this.backButtonEnabled = true;
		} else {
			this.backButtonEnabled = backButtonEnabled;
		}
	}

	public Search(boolean backButtonEnabled) {
		this.backButtonEnabled = backButtonEnabled;
	}

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Search && this.backButtonEnabled == ((Search) that).backButtonEnabled;
	}

	@Override
    public final int hashCode() {
		return Boolean.hashCode(this.backButtonEnabled);
	}

	@Override
	@NotNull
    public final String toString() {
		return "Search(backButtonEnabled=" + this.backButtonEnabled + ")";
	}

	static {
		 Companion = new SearchCompanionSerializers();
	}
}
