package ie;

import kotlin.collections.MapsKt;

/** Obfuscated name of kotlin.collections' mapCapacity, as the route builders call it. */
public final class F_2 {
	public static int a(int expectedSize) {
		return MapsKt.mapCapacity(expectedSize);
	}
}
