/*
 * Maps the product display settings object to a Product and back. The object has thirteen scalar
 * fields and one nested productVariant object. fromJson starts inside the object, so a caller must
 * open it or wrap this adapter with obj(). It collects each key into a nullable local and hands
 * the nested object to ProductVariantSettingAdapter through obj(). Only after the object's keys
 * are exhausted does it check that all fourteen arrived. toJson mirrors this, writing every field
 * in RESPONSE_NAMES order into an object the caller has already opened.
 */
package app.graphql.adapters2

import app.api.Product
import app.api.ProductVariantSetting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on design.product; every field is
 * required. The document selects taxesIncluded twice; it arrives once.
 */
object ProductAdapter : Adapter<Product> {
    /**
     * There are fourteen names, one per Product field, and the when in fromJson keys on their
     * position. Inserting a name shifts every index after it, so each branch number must move with
     * it. For example, imageRatio is index 9 and is the only field read with DoubleAdapter.
     */
    val RESPONSE_NAMES = listOf("id", "taxesIncluded", "isDisplayVendor", "isDisplayChannelTalk", "isShowFavoriteButtonAtProductListPage", "isDisplayComparedAtPrice", "isDisplayLowStockAlert", "isShowDiscountPercentage", "lowStockThreshold", "imageRatio", "imageRatioWidth", "imageRatioHeight", "channelTalkDescription", "productVariant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        // Every local starts null so that a key missing from the response can be told apart from a
        // present false or 0.
        var id: String? = null
        var taxesIncluded: Boolean? = null
        var isDisplayVendor: Boolean? = null
        var isDisplayChannelTalk: Boolean? = null
        var isShowFavoriteButtonAtProductListPage: Boolean? = null
        var isDisplayComparedAtPrice: Boolean? = null
        var isDisplayLowStockAlert: Boolean? = null
        var isShowDiscountPercentage: Boolean? = null
        var lowStockThreshold: Int? = null
        var imageRatio: Double? = null
        var imageRatioWidth: Int? = null
        var imageRatioHeight: Int? = null
        var channelTalkDescription: String? = null
        var productVariant: ProductVariantSetting? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // If a key appears twice, selectName returns the same index again and the later value
            // overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> taxesIncluded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDisplayVendor = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isDisplayChannelTalk = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isShowFavoriteButtonAtProductListPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isDisplayComparedAtPrice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> isDisplayLowStockAlert = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isShowDiscountPercentage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> lowStockThreshold = IntAdapter.fromJson(reader, customScalarAdapters)
                // imageRatio is held as a Double, while imageRatioWidth and imageRatioHeight are
                // held as Ints.
                9 -> imageRatio = DoubleAdapter.fromJson(reader, customScalarAdapters)
                10 -> imageRatioWidth = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> imageRatioHeight = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> channelTalkDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // ProductVariantSettingAdapter does not open its own object, so obj() calls
                // beginObject and endObject around the nested productVariant value.
                13 -> productVariant = ProductVariantSettingAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional and must follow the Product constructor order. If
        // lowStockThreshold never arrived, for instance, its elvis calls missingField, which
        // throws. No partly filled Product is returned, even though the earlier fields were read.
        return Product(
            id ?: missingField(reader, "id"),
            taxesIncluded ?: missingField(reader, "taxesIncluded"),
            isDisplayVendor ?: missingField(reader, "isDisplayVendor"),
            isDisplayChannelTalk ?: missingField(reader, "isDisplayChannelTalk"),
            isShowFavoriteButtonAtProductListPage ?: missingField(reader, "isShowFavoriteButtonAtProductListPage"),
            isDisplayComparedAtPrice ?: missingField(reader, "isDisplayComparedAtPrice"),
            isDisplayLowStockAlert ?: missingField(reader, "isDisplayLowStockAlert"),
            isShowDiscountPercentage ?: missingField(reader, "isShowDiscountPercentage"),
            lowStockThreshold ?: missingField(reader, "lowStockThreshold"),
            imageRatio ?: missingField(reader, "imageRatio"),
            imageRatioWidth ?: missingField(reader, "imageRatioWidth"),
            imageRatioHeight ?: missingField(reader, "imageRatioHeight"),
            channelTalkDescription ?: missingField(reader, "channelTalkDescription"),
            productVariant ?: missingField(reader, "productVariant"),
        )
    }

    /**
     * Names and values are written in pairs, so each writer.name must be followed by exactly one
     * value before the next name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("taxesIncluded")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.taxesIncluded)
        writer.name("isDisplayVendor")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayVendor)
        writer.name("isDisplayChannelTalk")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayChannelTalk)
        writer.name("isShowFavoriteButtonAtProductListPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isShowFavoriteButtonAtProductListPage)
        writer.name("isDisplayComparedAtPrice")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayComparedAtPrice)
        writer.name("isDisplayLowStockAlert")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayLowStockAlert)
        writer.name("isShowDiscountPercentage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isShowDiscountPercentage)
        writer.name("lowStockThreshold")
        IntAdapter.toJson(writer, customScalarAdapters, value.lowStockThreshold)
        writer.name("imageRatio")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.imageRatio)
        writer.name("imageRatioWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.imageRatioWidth)
        writer.name("imageRatioHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.imageRatioHeight)
        writer.name("channelTalkDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelTalkDescription)
        writer.name("productVariant")
        // obj() writes the braces around the nested settings, matching how fromJson reads them.
        ProductVariantSettingAdapter.obj().toJson(writer, customScalarAdapters, value.productVariant)
    }
}
