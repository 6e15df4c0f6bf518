/*
 * Serializable route with a single backButtonEnabled flag that defines its equality, hash and text
 * form. Unlike similar routes, its Companion, a RouteArgsSerializers, is created in the field
 * initializer rather than in a static block.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Favorite {

	@NotNull
	public static final RouteArgsSerializers Companion = new RouteArgsSerializers();
	public final boolean backButtonEnabled;

	// Deserialization constructor: bit 0 of seenMask marks backButtonEnabled as present, otherwise it defaults to true
	public Favorite(int seenMask, boolean backButtonEnabled) {
		// Bits other than bit 0 are ignored: seenMask 4 with false still stores true.
		if ((seenMask & 1) == 0) {
			this.backButtonEnabled = true;
		} else {
			this.backButtonEnabled = backButtonEnabled;
		}
	}

	public Favorite(boolean backButtonEnabled) {
		this.backButtonEnabled = backButtonEnabled;
	}

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Favorite && this.backButtonEnabled == ((Favorite) that).backButtonEnabled;
	}

	@Override
    public final int hashCode() {
		return Boolean.hashCode(this.backButtonEnabled);
	}

	@Override
	@NotNull
    public final String toString() {
		return "Favorite(backButtonEnabled=" + this.backButtonEnabled + ")";
	}

}
