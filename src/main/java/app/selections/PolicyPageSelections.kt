/*
 * Selects the root "id" and four policy links, each read as a plain UrlType value with no
 * subfields.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.type.IdType
import app.schema.UrlType

object PolicyPageSelections {
    /**
     * The four link entries pass UrlType.type directly as the field type, while "id" goes through
     * SchemaHelpers.scalarField. A fifth link would take the same plain form, with a null alias
     * and three empty lists.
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
                "termsOfUse",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "privacyPolicy",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "specifiedCommercialTransactionAct",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "personalDataProtectionPolicy",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
