/*
 * Accessor whose serializer() always returns the shared CartSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class CartCompanionSerializers {
	@NotNull
	public final kotlinx.serialization.KSerializer serializer() {
		return CartSerializer.INSTANCE;
	}
}
