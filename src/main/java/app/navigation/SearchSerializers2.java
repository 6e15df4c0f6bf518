/*
 * Accessor whose serializer() always returns the shared ResourcePageSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class SearchSerializers2 {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return ResourcePageSerializer.INSTANCE;
	}
}
