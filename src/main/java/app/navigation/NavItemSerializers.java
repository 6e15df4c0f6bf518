/*
 * Accessor whose serializer() always returns the shared NavItemSerializer.INSTANCE.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class NavItemSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
		return NavItemSerializer.INSTANCE;
	}
}
