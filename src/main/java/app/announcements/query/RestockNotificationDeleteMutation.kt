/*
 * Builds, once, the selections of the mutation that deletes a restock push notification request.
 * The root field takes an input argument built with ref and selects the product, whose id and
 * isProductRestockPushNotificationRequested flag come back together. Vals are declared leaves
 * first, and the final one-item list becomes selections. The tree matches
 * RestockNotificationRequestMutation except for the root field's name, type and argument
 * definition.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers
import app.type.BooleanType
import app.type.IdType
import schema.MutationDefinitions
import types.ProductType2
import schema.ProductVendor

/**
 * Compiled selections of the mutation that deletes a restock push notification request.
 */
object RestockNotificationDeleteMutation {
    val selections: List<CompiledSelection> = run {
        run {
            val idField = CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            // The flag is a Boolean scalar, so the field below has arguments but an empty
            // selection list.
            val requestedType = SchemaHelpers.scalarField(
                BooleanType.type,
                "isProductRestockPushNotificationRequested",
                "name",
                "type",
            )

            // singleArgument gets the restockRequestedArgument definition and a value from ref
            // with the name productVariantShopifyAPIID, so the flag is read for that named value.
            val requestedArguments = SchemaHelpers.singleArgument(
                ProductType2.restockRequestedArgument,
                Present(ref(ProductType2.restockRequestedArgument, "definition", "productVariantShopifyAPIID")),
                "arguments",
            )

            val isProductRestockPushNotificationRequestedField = CompiledField(
                "isProductRestockPushNotificationRequested",
                requestedType,
                null,
                emptyList(),
                requestedArguments,
                emptyList(),
            )

            val productSelections = listOf(
                idField,
                isProductRestockPushNotificationRequestedField,
            )

            // productWithoutStorefrontAPI takes no arguments here; its only children are the id
            // and the flag.
            val productWithoutStorefrontAPIField = CompiledField(
                "productWithoutStorefrontAPI",
                SchemaHelpers.nullableField(ProductType2.type, "productWithoutStorefrontAPI", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                productSelections,
            )

            val deleteSelections = listOf(
                productWithoutStorefrontAPIField,
            )

            val deleteType = SchemaHelpers.nullableField(
                ProductVendor.type,
                "mobileAppProductRestockPushNotificationRequestDelete",
                "name",
                "type",
            )

            // deleteType wraps ProductVendor.type, and the argument comes from
            // restockRequestDeleteArgument via ref with the name input; deleteSelections goes both
            // to the helper and into the field.
            val mobileappProductRestockPushNotificationRequestDeleteField = CompiledField(
                "mobileAppProductRestockPushNotificationRequestDelete",
                deleteType,
                null,
                emptyList(),
                SchemaHelpers.singleArgumentWithSelections(
                    MutationDefinitions.restockRequestDeleteArgument,
                    Present(ref(MutationDefinitions.restockRequestDeleteArgument, "definition", "input")),
                    "arguments",
                    deleteSelections,
                    "selections",
                ),
                deleteSelections,
            )

            listOf(
                mobileappProductRestockPushNotificationRequestDeleteField,
            )
        }
    }
}
