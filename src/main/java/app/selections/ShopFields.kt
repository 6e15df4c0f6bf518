/*
 * Lists the fields selected for a shop: id, name, an optional officeHour, an optional image with
 * its id and url, and the isFavorite flag.
 */
package app.selections

import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField

public val ShopFields: List<CompiledField> = run {
    // Nested under image and built first so that the root list can pass it as that field's
    // selections.
    val imageFields = listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("url", nonNullField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // The unqualified nonNullField is the package-level function that forwards to
    // SchemaHelpers.nonNullField; officeHour and image skip it and stay nullable.
    listOf(
        CompiledField("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("officeHour", StringType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("image", ImageType.type, null, emptyList(), emptyList(), imageFields),
        CompiledField("isFavorite", nonNullField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
}
