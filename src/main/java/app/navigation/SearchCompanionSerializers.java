package app.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Companion for Search; always returns the shared SearchSerializer.INSTANCE.
 */
public final class SearchCompanionSerializers {
	@NotNull
	public final ng.a_2 serializer() {
		return SearchSerializer.INSTANCE;
	}
}
