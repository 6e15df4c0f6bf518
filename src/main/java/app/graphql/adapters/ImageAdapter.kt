/*
 * Maps an image JSON object with url, format, width, height and mimeType onto the Image model and
 * back. fromJson keeps each field in a nullable local chosen by its index in keys. It reports
 * every field still null through MissingFieldReporter, then builds Image. toJson writes url and
 * format with StringAdapter and hands both sizes to SchemaHelpers.writeInt.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import app.selections.SchemaHelpers
import models.Image

object ImageAdapter : Adapter<Image> {

    /**
     * selectName returns these indices: url 0, format 1, width 2, height 3, mimeType 4. The when
     * branches depend on this order.
     */
    val keys = listOf(
        "url",
        "format",
        "width",
        "height",
        "mimeType"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Image {
        var url: String? = null
        var format: String? = null
        // Nullable Int lets the final checks tell an absent width or height apart from a real 0.
        var width: Int? = null
        var height: Int? = null
        var mimeType: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> url = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                1 -> format = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                // width and height are read with IntAdapter, which yields Int here, while the text
                // fields use StringAdapter.
                2 -> width = IntAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                3 -> height = IntAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                4 -> mimeType = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // Checks follow the keys order, so with url and height both missing, url is
                    // reported first.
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
                    // width and height enter the model as variantWidth and variantHeight, so a
                    // JSON width of 640 becomes variantWidth 640.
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

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Image
    ) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("format")
        StringAdapter.toJson(writer, customScalarAdapters, value.format)

        writer.name("width")
        // writer.name is called here for url, format and width only. Each writeInt call gets the
        // next field's name, "height" and then "mimeType", as its last argument. mimeType's value
        // then follows with no name call of its own.
        SchemaHelpers.writeInt(
            value.variantWidth,
            IntAdapter,
            writer,
            customScalarAdapters,
            "height"
        )

        SchemaHelpers.writeInt(
            value.variantHeight,
            IntAdapter,
            writer,
            customScalarAdapters,
            "mimeType"
        )

        StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
    }
}
