/*
 * Serializable route carrying only backButtonEnabled, which drives equals, hashCode and toString.
 * Its static Companion supplies the serializer, so Cart.Companion.serializer() returns
 * CartSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Cart {

	@NotNull
	public static final CartCompanionSerializers Companion;
	public final boolean backButtonEnabled;

	// Deserialization constructor: bit 0 of seenMask marks backButtonEnabled as present, otherwise it defaults to true
	public Cart(int seenMask, boolean backButtonEnabled) {
		// A missing field, for example seenMask 0 with backButtonEnabled false, produces true and
		// the passed value is ignored.
		if ((seenMask & 1) == 0) {
			this.backButtonEnabled = true;
		} else {
			this.backButtonEnabled = backButtonEnabled;
		}
	}

	/**
	 * Direct constructor: the flag is stored as given, with no default applied.
	 */
	public Cart(boolean backButtonEnabled) {
		this.backButtonEnabled = backButtonEnabled;
	}

	@Override
    public final boolean equals(final Object that) {
		return this == that || that instanceof Cart && this.backButtonEnabled == ((Cart) that).backButtonEnabled;
	}

	@Override
    public final int hashCode() {
		return Boolean.hashCode(this.backButtonEnabled);
	}

	@Override
	@NotNull
    public final String toString() {
		return "Cart(backButtonEnabled=" + this.backButtonEnabled + ")";
	}

	static {
		 Companion = new CartCompanionSerializers();
	}
}
