package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Companion for Cart; returns the shared CartSerializer.INSTANCE on every call.
 */
public final class CartCompanionSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return CartSerializer.INSTANCE;
	}
}
