/*
 * Converts the nested productVariant settings, an id and an isDisplayImage flag, to a
 * ProductVariantSetting and back. It neither opens nor closes the object, which is why
 * ProductAdapter calls it through obj(). fromJson throws via missingField if either key is still
 * absent once the object's keys run out.
 */
package app.graphql.adapters2

import app.api.ProductVariantSetting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.product.productVariant; both
 * are required.
 */
object ProductVariantSettingAdapter : Adapter<ProductVariantSetting> {
    /**
     * Index 0 is id and index 1 is isDisplayImage; the when branches in fromJson depend on this
     * order.
     */
    val RESPONSE_NAMES = listOf("id", "isDisplayImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductVariantSetting {
        var id: String? = null
        var isDisplayImage: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isDisplayImage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductVariantSetting(
            id ?: missingField(reader, "id"),
            isDisplayImage ?: missingField(reader, "isDisplayImage"),
        )
    }

    /**
     * Both keys are written in the same order as RESPONSE_NAMES, inside braces that obj() or the
     * caller supplies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductVariantSetting) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isDisplayImage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayImage)
    }
}
