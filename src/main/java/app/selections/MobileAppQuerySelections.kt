/*
 * Describes the selection for a mobile app query: the root "id", then "mobileApp", whose only
 * child is a customer entry that reads "id" and "legacyResourceID".
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import types.CustomerType
import app.type.IdType
import schema.MobileApp

object MobileAppQuerySelections {
    /**
     * "mobileApp" and its customer child take their types straight from MobileApp.type and
     * CustomerType.type rather than through a SchemaHelpers call. The customer entry passes
     * "customer" in the third slot, which is the alias in Apollo's CompiledField. The response
     * therefore carries it under customer rather than customerWithoutStorefrontAPI, and code
     * reading the result has to use that key.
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
                "mobileApp",
                MobileApp.type,
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "customerWithoutStorefrontAPI",
                        CustomerType.type,
                        "customer",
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
                                "legacyResourceID",
                                SchemaHelpers.scalarField(IdType.type, "legacyResourceID", "name", "type"),
                                null,
                                emptyList(),
                                emptyList(),
                                emptyList(),
                            ),
                        ),
                    ),
                ),
            ),
        )
}
