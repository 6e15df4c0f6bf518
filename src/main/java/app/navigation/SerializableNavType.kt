package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Carries a value as JSON: URL-encoded in a route, plain in a Bundle entry.
 */
class SerializableNavType<T : Any>(
    private val serializer: KSerializer<T>,
    isNullableAllowed: Boolean = false,
    private val json: Json = Json
) : NavType<T>(isNullableAllowed) {

    /**
     * Reverses serializeAsValue: navigation has URL-decoded the value already, so only the JSON is
     * parsed (decoding again would break values holding a '%').
     */
    override fun parseValue(value: String): T =
        json.decodeFromString(serializer, value)

    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { parseValue(it) }

    override fun put(bundle: Bundle, key: String, value: T) =
        bundle.putString(key, json.encodeToString(serializer, value))

    override fun serializeAsValue(value: T): String =
        Uri.encode(json.encodeToString(serializer, value))
}
