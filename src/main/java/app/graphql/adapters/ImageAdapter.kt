package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import T4.c_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.ErrorHelper
import app.selections.SchemaHelpers
import models.Image

/**
 * The wire names width and height map to the model's variantWidth and variantHeight.
 */
object ImageAdapter : a_2<Image> {

    val keys = listOf(
        "url",
        "format",
        "width",
        "height",
        "mimeType"
    )

    override fun s(
        reader: e_2,
        customScalarAdapters: t_2
    ): Image {
        var url: String? = null
        var format: String? = null
        var width: Int? = null
        var height: Int? = null
        var mimeType: String? = null

        while (true) {
            when (reader.h0(keys)) {
                0 -> url = c_2.a.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                1 -> format = c_2.a.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                // width and height are read with c_2.b.s, which yields Int here, while the text
                // fields use c_2.a.
                2 -> width = c_2.b.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                3 -> height = c_2.b.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                4 -> mimeType = c_2.a.s(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // All five fields are required. They are checked only after the loop, because
                    // they may arrive in any order.
                    if (url == null) {
                        ErrorHelper.missingField(reader, "url")
                    }
                    if (format == null) {
                        ErrorHelper.missingField(reader, "format")
                    }
                    if (width == null) {
                        ErrorHelper.missingField(reader, "width")
                    }
                    if (height == null) {
                        ErrorHelper.missingField(reader, "height")
                    }
                    if (mimeType == null) {
                        ErrorHelper.missingField(reader, "mimeType")
                    }
                    // The constructor order differs from the order in keys, so named arguments
                    // keep width and height paired with the right properties.
                    return Image(
                        url = url,
                        variantWidth = width,
                        variantHeight = height,
                        format = format,
                        mimeType = mimeType
                    )
                }
            }
        }
    }

    override fun v(
        writer: f_2,
        customScalarAdapters: t_2,
        value: Image
    ) {
        writer.n0("url")
        c_2.a.v(writer, customScalarAdapters, value.url)

        writer.n0("format")
        c_2.a.v(writer, customScalarAdapters, value.format)

        writer.n0("width")
        SchemaHelpers.writeInt(
            value.variantWidth,
            c_2.b,
            writer,
            customScalarAdapters,
            "height"
        )

        SchemaHelpers.writeInt(
            value.variantHeight,
            c_2.b,
            writer,
            customScalarAdapters,
            "mimeType"
        )

        c_2.a.v(writer, customScalarAdapters, value.mimeType)
    }
}
