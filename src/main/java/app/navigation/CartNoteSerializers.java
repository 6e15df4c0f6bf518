/*
 * Accessor whose serializer() always returns the shared CartNoteSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class CartNoteSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return CartNoteSerializer.INSTANCE;
	}
}
