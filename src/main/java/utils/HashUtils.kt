package utils

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader

/** The string reads that the Storefront adapters call with their arguments' names beside them. */
object HashUtils {
    /** The next value as a string; a JSON null fails at the !!. */
    fun readString(reader: JsonReader, label: String?, customScalarAdapters: CustomScalarAdapters, rawType: String?): String =
        reader.nextString()!!
}
