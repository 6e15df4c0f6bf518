package S3;

import android.os.Bundle;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteDeserializerKt;
import java.util.Map;
import kotlinx.serialization.KSerializer;

/** Obfuscated name of navigation's route decoder (KSerializer.decodeArguments), as the route builders call it. */
public final class c_2 {
	public static <T> T b(KSerializer<T> serializer, Bundle arguments, Map<String, ? extends NavType<?>> typeMap) {
		return RouteDeserializerKt.decodeArguments(serializer, arguments, typeMap);
	}
}
