package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

/**
 * Reads the one field [name] of viewer.application.mobileApp that a page query is after, through
 * [field]; the ids on the way are skipped. Null when mobileApp or the field is null.
 */
class MobileAppFieldAdapter<T : Any>(private val name: String, private val field: Adapter<T>) : Adapter<T?> {
    private val path = listOf("viewer", "application", "mobileApp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? = read(reader, customScalarAdapters, 0)

    /** Inside the object at [depth] (0 is data): the key wanted there is path[depth], or [name] past the path. */
    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, depth: Int): T? {
        val key = path.getOrElse(depth) { name }
        var value: T? = null
        while (reader.hasNext()) {
            if (reader.nextName() != key || reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
            } else if (depth == path.size) {
                value = field.fromJson(reader, customScalarAdapters)
            } else {
                reader.beginObject()
                value = read(reader, customScalarAdapters, depth + 1)
                reader.endObject()
            }
        }
        return value
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        writer.name(path[0]).beginObject().name(path[1]).beginObject().name(path[2]).beginObject().name(name)
        field.nullable().toJson(writer, customScalarAdapters, value)
        writer.endObject().endObject().endObject()
    }
}
