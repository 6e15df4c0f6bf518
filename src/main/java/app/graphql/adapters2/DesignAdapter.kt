/*
 * Converts between a two-key object, "id" and "design", and a MobileAppInfo, passing the design
 * through DesignTypeAdapter wrapped by FieldMappers.notNull. decode stores each recognized key. On
 * the first index that is neither 0 nor 1, it checks that both keys were seen and builds the
 * result. encode writes id and then the design in that fixed order.
 */
package app.graphql.adapters2

import app.api.Design
import app.api.MobileAppInfo
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

object DesignAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "design")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var design: Design? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The cast is to the non-null Design type, so a null result from the mapper fails
                // here. The design check below therefore catches only a missing key.
                1 -> design = FieldMappers.notNull<Any>(DesignTypeAdapter).decode(reader, customScalarAdapters) as Design
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (design == null) {
                        MissingFieldReporter.missingField(reader, "design")
                        throw NullPointerException()
                    }
                    return MobileAppInfo(id, design)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val mobileAppInfo = value as MobileAppInfo
        writer.name("id")
        SchemaHelpers.writeStringPair(
            mobileAppInfo.id, "value",
            writer, mobileAppInfo.id, "design"
        )
        // The "design" key name was handed to writeStringPair above rather than written by a
        // separate name call.
        FieldMappers.notNull<Any>(DesignTypeAdapter).encode(
            writer,
            customScalarAdapters,
            mobileAppInfo.design
        )
    }
}
