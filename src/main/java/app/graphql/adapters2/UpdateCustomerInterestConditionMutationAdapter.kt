/*
 * Streams the UpdateCustomerInterestCondition result through three nested adapters. The outer one
 * reads the updateShopifySegmentCustomerInterestCondition payload, Payload reads its
 * segmentCustomerInterestCondition, and Condition reads id and isEnabled. Each nesting step is
 * wrapped with obj(), which opens and closes the JSON object around the inner adapter. Every level
 * throws through missingField if its field never appears, and toJson writes the same chain back.
 */
package app.graphql.adapters2

import app.api.UpdateCustomerInterestConditionData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the UpdateCustomerInterestCondition mutation; every field is
 * required.
 */
object UpdateCustomerInterestConditionMutationAdapter : Adapter<UpdateCustomerInterestConditionData> {
    val RESPONSE_NAMES = listOf("updateShopifySegmentCustomerInterestCondition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerInterestConditionData {
        var payload: UpdateCustomerInterestConditionData.Payload? = null
        while (true) {
            // selectName yields 0 for the one listed key, skips any other key, and returns -1 at
            // the object's end, which breaks the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> payload = Payload.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the payload key throws here rather than producing data with a null
        // payload.
        return UpdateCustomerInterestConditionData(payload ?: missingField(reader, "updateShopifySegmentCustomerInterestCondition"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerInterestConditionData) {
        writer.name("updateShopifySegmentCustomerInterestCondition")
        Payload.obj().toJson(writer, customScalarAdapters, value.updateShopifySegmentCustomerInterestCondition)
    }

    /**
     * Adapter for the payload object, reached only through obj() from the outer fromJson and
     * toJson.
     */
    object Payload : Adapter<UpdateCustomerInterestConditionData.Payload> {
        val RESPONSE_NAMES = listOf("segmentCustomerInterestCondition")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerInterestConditionData.Payload {
            var condition: UpdateCustomerInterestConditionData.SegmentCustomerInterestCondition? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() steps into the nested object before Condition reads its keys.
                    0 -> condition = Condition.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As at the outer level, this throws when the condition key is missing.
            return UpdateCustomerInterestConditionData.Payload(condition ?: missingField(reader, "segmentCustomerInterestCondition"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerInterestConditionData.Payload) {
            writer.name("segmentCustomerInterestCondition")
            Condition.obj().toJson(writer, customScalarAdapters, value.segmentCustomerInterestCondition)
        }
    }

    /**
     * Leaf adapter: both fields are scalars, so no further obj() nesting happens below it.
     */
    object Condition : Adapter<UpdateCustomerInterestConditionData.SegmentCustomerInterestCondition> {
        val RESPONSE_NAMES = listOf("id", "isEnabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerInterestConditionData.SegmentCustomerInterestCondition {
            var id: String? = null
            var isEnabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; a missing isEnabled throws instead of defaulting to false.
            return UpdateCustomerInterestConditionData.SegmentCustomerInterestCondition(
                id ?: missingField(reader, "id"),
                isEnabled ?: missingField(reader, "isEnabled"),
            )
        }

        /**
         * Writes id then isEnabled into the object obj() has opened; it does not open one itself.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerInterestConditionData.SegmentCustomerInterestCondition) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }
}
