/*
 * Converts a UrlRef object with an optional id and a required url between JSON and the model. The
 * id is read through the nullable Shopify API id adapter and unwrapped to its string value; on
 * write the string is wrapped back into ProductShopifyApiId. SchemaHelpers.readUrl reads url into
 * a TicketDetails, which is written back as its value.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import app.selections.SchemaHelpers
import common.ShopifyIdAdapters
import app.product.ProductShopifyApiId
import models.UrlRef
import app.net.TicketDetails

object UrlRefAdapter : Adapter<UrlRef> {

    val keys = listOf(
        "id",
        "url"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UrlRef {
        var id: String? = null
        var url: TicketDetails? = null

        while (true) {
            when (reader.selectName(keys)) {
                // nullable() accepts a JSON null id, and ?.value keeps id null in that case. This
                // is why only url is checked below.
                0 -> id = ShopifyIdAdapters.shopifyApiIdAdapter.nullable().fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )?.value

                1 -> url = SchemaHelpers.readUrl(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                )

                else -> {
                    if (url == null) {
                        ErrorHelper.missingField(reader, "url")
                    }
                    return UrlRef(
                        id = id,
                        url = url
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UrlRef
    ) {
        writer.name("id")
        ShopifyIdAdapters.shopifyApiIdAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.id?.let(::ProductShopifyApiId)
        )

        writer.name("url")
        // url is written as the raw value of its TicketDetails wrapper, with no adapter.
        writer.value(value.url.value)
    }
}
