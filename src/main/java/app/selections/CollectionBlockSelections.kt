/*
 * Declares, as a fixed list of Apollo CompiledField entries, which fields are read for a
 * collection block: six top-level fields, one of which, "image", carries its own nested list of
 * two. Each entry is built positionally: the name, a field type from SchemaHelpers, a null alias,
 * empty condition and argument lists, and a final list that is filled only where the field has
 * subfields. The list is built once, when CollectionBlockSelections is first touched, and the same
 * instance is then handed to every reader.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * The object holds a single read-only property, so the whole tree is built during the object's
 * first initialisation. A new scalar field follows the form of "kind": the field name given both
 * as the entry name and to SchemaHelpers.scalarField, then null and three empty lists.
 */
object CollectionBlockSelections {
    /**
     * "image" uses SchemaHelpers.nullableField with nested "id" and "url". The same pair is written
     * out separately in PromotionSelections and DesignPageBlockSelections, so a change to one copy
     * is not carried to the others. "kind" and "analyticsKey" are plain StringType values.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "kind",
                SchemaHelpers.scalarField(StringType.type, "kind", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "collectionID",
                SchemaHelpers.scalarField(IdType.type, "collectionID", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "collectionShopifyAPIID",
                SchemaHelpers.scalarField(StringType.type, "collectionShopifyAPIID", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "image",
                SchemaHelpers.nullableField(ImageType.type, "image", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledField(
                        "url",
                        SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                ),
            ),
            CompiledField(
                "analyticsKey",
                SchemaHelpers.scalarField(StringType.type, "analyticsKey", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
