package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Carries a value as URL-encoded JSON, so the same string fits a route segment and a Bundle entry.
 */
class SerializableNavType<T : Any>(
    private val serializer: KSerializer<T>,
    isNullableAllowed: Boolean = false,
    private val json: Json = Json
) : NavType<T>(isNullableAllowed) {

    /**
     * Reverses serializeAsValue: URL-decode first, then parse the JSON.
     */
    override fun parseValue(value: String): T =
        json.decodeFromString(serializer, Uri.decode(value))

    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { parseValue(it) }

    override fun put(bundle: Bundle, key: String, value: T) =
        bundle.putString(key, serializeAsValue(value))

    override fun serializeAsValue(value: T): String =
        Uri.encode(json.encodeToString(serializer, value))
}
