package app.announcements.query

import com.apollographql.apollo.api.Optional.Present as K_2
import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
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
    /**
     * Built once, when the object is first accessed. Inner lists are declared before the fields
     * that contain them.
     */
    val selections: List<q_2> = run {
        run {
            val idField = j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )

            val requestedType = SchemaHelpers.scalarField(
                BooleanType.type,
                "isProductRestockPushNotificationRequested",
                "name",
                "type",
            )

            // The flag reads the productVariantShopifyAPIID variable, so the operation needs that
            // variable besides input.
            val requestedArguments = SchemaHelpers.singleArgument(
                ProductType2.restockRequestedArgument,
                K_2(ref(ProductType2.restockRequestedArgument, "definition", "productVariantShopifyAPIID")),
                "arguments",
            )

            val isProductRestockPushNotificationRequestedField = j_2(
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

            val productWithoutStorefrontAPIField = j_2(
                "productWithoutStorefrontAPI",
                SchemaHelpers.nullableField(ProductType2.type, "productWithoutStorefrontAPI", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                productSelections,
            )

            // Under GraphQL, payload fields are resolved after the delete runs. So the flag
            // reflects the state once the request is removed.
            val deleteSelections = listOf(
                productWithoutStorefrontAPIField,
            )

            val deleteType = SchemaHelpers.nullableField(
                ProductVendor.type,
                "mobileAppProductRestockPushNotificationRequestDelete",
                "name",
                "type",
            )

            // The payload type is ProductVendor; RestockNotificationRequestMutation uses
            // ProductVendorSerializer for otherwise identical selections.
            val mobileappProductRestockPushNotificationRequestDeleteField = j_2(
                "mobileAppProductRestockPushNotificationRequestDelete",
                deleteType,
                null,
                emptyList(),
                SchemaHelpers.singleArgumentWithSelections(
                    MutationDefinitions.restockRequestDeleteArgument,
                    K_2(ref(MutationDefinitions.restockRequestDeleteArgument, "definition", "input")),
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
