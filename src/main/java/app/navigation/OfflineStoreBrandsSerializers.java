package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Returns OfflineStoreBrandsSerializer.INSTANCE on every call; nothing is built per call.
 */
public final class OfflineStoreBrandsSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return OfflineStoreBrandsSerializer.INSTANCE;
	}
}
