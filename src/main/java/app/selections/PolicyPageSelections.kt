package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.type.IdType
import app.schema.UrlType

/**
 * Selections for the policy page: an "id" plus four URL entries. The URL entries pass UrlType.type
 * itself, while "id" goes through SchemaHelpers.scalarField.
 */
object PolicyPageSelections {
    /**
     * Keep that split when adding another URL entry here.
     */
    val selections: List<j_2> =
        listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "termsOfUse",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "privacyPolicy",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "specifiedCommercialTransactionAct",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "personalDataProtectionPolicy",
                UrlType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
