package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Returns OfflineStoreSerializer.INSTANCE on every call; nothing is built per call.
 */
public final class CartSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return OfflineStoreSerializer.INSTANCE;
	}
}
