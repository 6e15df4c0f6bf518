package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Always returns NavItemSerializer.INSTANCE; nothing is built per call.
 */
public final class NavItemSerializers {

    @NotNull
    public final ng.a_2 serializer() {
		return NavItemSerializer.INSTANCE;
	}
}
