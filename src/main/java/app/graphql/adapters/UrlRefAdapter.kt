package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import T4.c_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.ErrorHelper
import app.selections.SchemaHelpers
import common.ShopifyIdAdapters
import ids.ProductShopifyApiId
import models.UrlRef
import web.TicketDetails

object UrlRefAdapter : a_2<UrlRef> {

    val keys = listOf(
        "id",
        "url"
    )

    override fun s(
        reader: e_2,
        customScalarAdapters: t_2
    ): UrlRef {
        // id is optional. An absent or null id stays null and is never checked; only url is
        // required.
        var id: String? = null
        var url: TicketDetails? = null

        while (true) {
            when (reader.h0(keys)) {
                // The id is parsed through the Shopify API id adapter wrapped for null, then
                // unwrapped to its plain string value.
                0 -> id = c_2.b(
                    ShopifyIdAdapters.shopifyApiIdAdapter
                ).s(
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

    override fun v(
        writer: f_2,
        customScalarAdapters: t_2,
        value: UrlRef
    ) {
        writer.n0("id")
        // On write, the string is wrapped back into ProductShopifyApiId, and a null id goes
        // through the null-aware wrapper unchanged.
        c_2.b(
            ShopifyIdAdapters.shopifyApiIdAdapter
        ).v(
            writer,
            customScalarAdapters,
            value.id?.let(::ProductShopifyApiId)
        )

        writer.n0("url")
        writer.z(value.url.value)
    }
}
