package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import app.selections.SchemaHelpers
import common.ShopifyIdAdapters
import app.product.ProductShopifyApiId
import models.UrlRef
import app.net.TicketDetails

object UrlRefAdapter : a_2<UrlRef> {

    val keys = listOf(
        "id",
        "url"
    )

    override fun fromJson(
        reader: e_2,
        customScalarAdapters: t_2
    ): UrlRef {
        // id is optional. An absent or null id stays null and is never checked; only url is
        // required.
        var id: String? = null
        var url: TicketDetails? = null

        while (true) {
            when (reader.selectName(keys)) {
                // The id is parsed through the Shopify API id adapter wrapped for null, then
                // unwrapped to its plain string value.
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
        writer: f_2,
        customScalarAdapters: t_2,
        value: UrlRef
    ) {
        writer.name("id")
        // On write, the string is wrapped back into ProductShopifyApiId, and a null id goes
        // through the null-aware wrapper unchanged.
        ShopifyIdAdapters.shopifyApiIdAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.id?.let(::ProductShopifyApiId)
        )

        writer.name("url")
        writer.value(value.url.value)
    }
}
