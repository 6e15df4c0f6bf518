package app.routing;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * The checks that open every destination body of the route builders: the composable's scope and
 * back stack entry must not be null. The names are the ones a failed check reports.
 */
public final class ComposableArgs {

	public static void check(Number changed, AnimatedContentScope scope, String scopeName, NavBackStackEntry entry, String entryName) {
		changed.intValue();
		Intrinsics.checkNotNullParameter(scope, scopeName);
		Intrinsics.checkNotNullParameter(entry, entryName);
	}

	/**
	 * The same checks, then the entry's arguments, which may be null.
	 */
	public static Bundle checkAndGetArguments(Number changed, AnimatedContentScope scope, String scopeName, NavBackStackEntry entry, String entryName) {
		check(changed, scope, scopeName, entry, entryName);
		return entry.getArguments();
	}
}
