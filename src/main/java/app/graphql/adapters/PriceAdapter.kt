/*
 * Converts a price JSON object of __typename, amount and currencyCode into the Price model and
 * back. Both text fields pass through StringAdapter unchanged, so amount is never parsed as a
 * number here. currencyCode is mapped by rawValue to a CurrencyCode entry on read and written back
 * from rawValue. Null fields are reported once the loop ends, and then Price is built.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import models.Price
import app.graphql.type.CurrencyCode
import utils.HashUtils

object PriceAdapter : Adapter<Price> {

    val keys = listOf(
        "__typename",
        "amount",
        "currencyCode"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Price {
        var typename: String? = null
        var amount: String? = null
        var currencyCode: CurrencyCode? = null

        while (true) {
            // Any selectName result outside 0..2 means no listed field remains and the object is finished.
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                1 -> amount = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                // The lookup is an exact rawValue comparison against knownValues. A code differing
                // only in case or spacing, or any unlisted code, falls back to UNKNOWN__.
                2 -> currencyCode = HashUtils.readString(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                ).let { value ->
                    CurrencyCode.knownValues.find { enumValue ->
                        enumValue.rawValue == value
                    } ?: CurrencyCode.UNKNOWN__
                }

                else -> {
                    // __typename counts as required like the other two, so an object lacking it is
                    // reported even when amount and currencyCode are present.
                    if (typename == null) {
                        ErrorHelper.missingField(reader, "__typename")
                    }
                    if (amount == null) {
                        ErrorHelper.missingField(reader, "amount")
                    }
                    if (currencyCode == null) {
                        ErrorHelper.missingField(reader, "currencyCode")
                    }
                    return Price(
                        __typename = typename,
                        amount = amount,
                        currencyCode = currencyCode
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Price
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("amount")
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)

        writer.name("currencyCode")
        // value.currencyCode is dereferenced without a safe call, so the model's field has a
        // non-null type.
        writer.value(value.currencyCode.rawValue)
    }
}
