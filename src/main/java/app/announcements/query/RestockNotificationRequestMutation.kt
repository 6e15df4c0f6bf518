/*
 * Builds, once, the selections of the mutation that creates a restock push notification request.
 * The root field takes an input argument built with ref and selects the product, whose id and
 * isProductRestockPushNotificationRequested flag come back together. Vals are declared leaves
 * first inside nested run blocks, and the final one-item list becomes selections. The tree matches
 * RestockNotificationDeleteMutation except for the root field's name, its type and its argument
 * definition.
 */
package app.announcements.query

import com.apollographql.apollo.api.Optional.Present
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.selections.SchemaHelpers
import app.type.BooleanType
import app.type.IdType
import schema.MutationDefinitions
import types.ProductType2
import schema.ProductVendorSerializer

/**
 * Compiled selections of the mutation that requests a restock push notification.
 */
object RestockNotificationRequestMutation {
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

            // The flag is a Boolean scalar, so the field below carries arguments but an empty
            // selection list.
            val requestedType = SchemaHelpers.scalarField(
                BooleanType.type,
                "isProductRestockPushNotificationRequested",
                "name",
                "type",
            )

            // The flag's argument comes from ProductType2.restockRequestedArgument, with a value
            // built by ref from the name productVariantShopifyAPIID.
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

            // productWithoutStorefrontAPI takes no arguments of its own; its children are the id
            // and the flag.
            val productWithoutStorefrontAPIField = CompiledField(
                "productWithoutStorefrontAPI",
                SchemaHelpers.nullableField(ProductType2.type, "productWithoutStorefrontAPI", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                productSelections,
            )

            val createSelections = listOf(
                productWithoutStorefrontAPIField,
            )

            val createType = SchemaHelpers.nullableField(
                ProductVendorSerializer.type,
                "mobileAppProductRestockPushNotificationRequestCreate",
                "name",
                "type",
            )

            // createType wraps ProductVendorSerializer.type, and the argument comes from
            // restockRequestCreateArgument via ref with the name input; createSelections goes both
            // to the helper and into the field.
            val mobileappProductRestockPushNotificationRequestCreateField = CompiledField(
                "mobileAppProductRestockPushNotificationRequestCreate",
                createType,
                null,
                emptyList(),
                SchemaHelpers.singleArgumentWithSelections(
                    MutationDefinitions.restockRequestCreateArgument,
                    Present(ref(MutationDefinitions.restockRequestCreateArgument, "definition", "input")),
                    "arguments",
                    createSelections,
                    "selections",
                ),
                createSelections,
            )

            listOf(
                mobileappProductRestockPushNotificationRequestCreateField,
            )
        }
    }
}
