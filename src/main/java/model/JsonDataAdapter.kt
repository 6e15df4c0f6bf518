package model

import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.exception.CacheMissException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads and writes an operation's data through its serializer: the response keys are the model's property
 * names (the documents alias fields to them); keys the model lacks are skipped.
 */
class JsonDataAdapter<T>(private val serializer: KSerializer<T>) : Adapter<T> {
    /**
     * The operations keep no selections for the normalized cache, so what a cache read gives is an empty
     * object: that is a miss, and the call goes on to the network.
     */
    @OptIn(ApolloInternal::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val data = AnyAdapter.fromJson(reader, customScalarAdapters)
        if (data is Map<*, *> && data.isEmpty()) throw CacheMissException(CacheKey.rootKey().key)
        return json.decodeFromJsonElement(serializer, element(data))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        AnyAdapter.toJson(writer, customScalarAdapters, plain(json.encodeToJsonElement(serializer, value))!!)

    internal companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun element(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to element(it.value) })
            is List<*> -> JsonArray(value.map(::element))
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }

        fun plain(e: JsonElement): Any? = when (e) {
            is JsonObject -> e.mapValues { plain(it.value) }
            is JsonArray -> e.map(::plain)
            JsonNull -> null
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
        }
    }
}

/** A model that its own Apollo [adapter] reads and writes, where it stands inside data that [JsonDataAdapter] reads. */
open class AdapterSerializer<T>(private val adapter: Adapter<T>, name: String) : KSerializer<T> {
    override val descriptor = buildClassSerialDescriptor(name)

    override fun deserialize(decoder: Decoder): T =
        adapter.obj().fromJson(MapJsonReader(JsonDataAdapter.plain((decoder as JsonDecoder).decodeJsonElement())), CustomScalarAdapters.Empty)

    override fun serialize(encoder: Encoder, value: T) {
        val writer = MapJsonWriter()
        adapter.obj().toJson(writer, CustomScalarAdapters.Empty, value)
        (encoder as JsonEncoder).encodeJsonElement(JsonDataAdapter.element(writer.root()))
    }
}
