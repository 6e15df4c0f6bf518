/*
 * Accessor whose serializer() always returns the shared SearchSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class SearchCompanionSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return SearchSerializer.INSTANCE;
	}
}
