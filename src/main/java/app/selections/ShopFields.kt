package app.selections

import app.type.BooleanType
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

public val ShopFields: List<T4.j_2> = run {
    val imageFields = listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("url", nonNullField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
    // officeHour and image take bare types, while id, name and isFavorite go through nonNullField.
    // The image entry nests imageFields.
    listOf(
        T4.j_2("id", nonNullField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("name", nonNullField(StringType.type, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        T4.j_2("officeHour", StringType.type, null, emptyList(), emptyList(), emptyList()),
        T4.j_2("image", ImageType.type, null, emptyList(), emptyList(), imageFields),
        T4.j_2("isFavorite", nonNullField(BooleanType.type, "isFavorite", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
}
