/*
 * Describes, as an Apollo Kotlin compiled selection tree, the fields read for an object with an id
 * and an isPickedUp flag. It also reads the object's applicant, with a product variant ID string
 * and the product's id, and its paymentMethodSetting. The setting is polymorphic: __typename and
 * id are always read, and the pickup window, dates and location URL only when the concrete type is
 * ShopifyRafflePaymentMethodOfflineSetting. The root selects no __typename and merges no fragment
 * of its own.
 */
package app.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.schema.types.Applicant as ApplicantType
import app.type.BooleanType
import app.type.DateField
import app.type.IdType
import types.PaymentMethodSettingType
import types.ProductType2 as ProductType
import app.type.StringType
import app.schema.UrlType

/**
 * No field in this tree takes arguments, and every field, objects included, is declared non-null,
 * so no level is optional.
 */
object PickupPaymentSelections {
    /**
     * productWithoutStorefrontAPI is read under the response key product, and only its id is
     * taken. Inside paymentMethodSetting, the __typename selection lets the inline fragment test
     * its type condition; for any other concrete type only __typename and id come back. The
     * fragment selects id again, and that merges with the outer id into one response field.
     * pickupStartDate and pickupEndDate are typed DateField and locationURL is typed UrlType.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isPickedUp",
            type = BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "applicant",
            type = ApplicantType.type.notNull()
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = IdType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "productVariantShopifyAPIID",
                    type = StringType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "productWithoutStorefrontAPI",
                    type = ProductType.type.notNull()
                ).alias("product").selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
        CompiledField.Builder(
            name = "paymentMethodSetting",
            type = PaymentMethodSettingType.type.notNull()
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = StringType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "id",
                    type = IdType.type.notNull()
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "ShopifyRafflePaymentMethodOfflineSetting",
                    possibleTypes = listOf("ShopifyRafflePaymentMethodOfflineSetting")
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "isPickupWindowOpen",
                            type = BooleanType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "pickupStartDate",
                            type = DateField.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "pickupEndDate",
                            type = DateField.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "locationURL",
                            type = UrlType.type.notNull()
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
