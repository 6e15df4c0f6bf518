package ie;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Obfuscated name of kotlin.collections' Map.toMap(), as the route builders call it. */
public final class G_2 {
	public static <K, V> Map<K, V> m(Map<? extends K, ? extends V> map) {
		return MapsKt.toMap(map);
	}
}
