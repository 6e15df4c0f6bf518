/*
 * Passes destination checks straight to ComposableArgs with every argument unchanged:
 * bundleArguments returns the Bundle that checkAndGetArguments gives, and checkArguments only runs
 * check and returns nothing.
 */
package app.graphql.adapters2;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import app.routing.ComposableArgs;

/** The destination checks of ComposableArgs under the names RouteComposable calls them by. */
public final class HashUtils {
	/**
	 * Parameters keep the order ComposableArgs takes them in.
	 */
	public static Bundle bundleArguments(Number changed, AnimatedContentScope scope, String scopeName, NavBackStackEntry entry, String entryName) {
		return ComposableArgs.checkAndGetArguments(changed, scope, scopeName, entry, entryName);
	}

	public static void checkArguments(Number changed, AnimatedContentScope scope, String scopeName, NavBackStackEntry entry, String entryName) {
		ComposableArgs.check(changed, scope, scopeName, entry, entryName);
	}
}
