package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Always returns CartNoteSerializer.INSTANCE; no new serializer is made per call.
 */
public final class CartNoteSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return CartNoteSerializer.INSTANCE;
	}
}
