/*
 * Accessor whose serializer() always returns the shared ProductVariantsSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class FavoriteSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return ProductVariantsSerializer.INSTANCE;
	}
}
