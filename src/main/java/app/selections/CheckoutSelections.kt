/*
 * Lists, as an Apollo Kotlin compiled selection tree, the fields read from an Application object
 * for checkout. They start with its __typename and id, then a nullable vipApp whose point setting
 * carries isUsePointCheckoutEnabled. Next comes a nullable mobileApp with the customer's
 * approvedPoint, an optional pointDiscountCode and the checkout's
 * checkoutCustomerAccountCondition. Last, the selections of MobileAppQuerySelections are merged
 * through an inline fragment on Application. The tree is plain data that Apollo's response parsing
 * and normalized cache walk level by level, from each field to its children.
 */
package app.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.selections.MobileAppQuerySelections as CheckoutApplicationFragmentSelections
import app.type.BooleanType
import types.CheckoutSettingType
import types.CheckoutType
import app.graphql.type.CheckoutCustomerAccountCondition as CustomerAccountConditionType
import types.CustomerSettingType
import types.CustomerType
import app.type.FloatType
import app.type.IdType
import schema.MobileApp
import types.PointDiscountCodeType
import types.PointType
import app.type.StringType
import types.VipAppType

/**
 * The list is created on first use of the object, and at that moment it reads
 * MobileAppQuerySelections.selections, imported here as CheckoutApplicationFragmentSelections.
 * Every nested object in this tree selects its own id next to its other fields, and the top-level
 * __typename is what the closing fragment checks against Application.
 */
object CheckoutSelections {
    /**
     * Two fields named setting appear: one under vipApp.point typed CheckoutSettingType, one under
     * mobileApp.checkout typed CustomerSettingType. They sit under different parents, so their
     * response names never collide. customerWithoutStorefrontAPI arrives under the key customer.
     * vipApp, mobileApp, customer and pointDiscountCode are the only nullable fields; when
     * pointDiscountCode is null its id and point are absent. checkout, point, both settings and
     * every leaf are declared non-null. checkoutCustomerAccountCondition takes its type from the
     * CheckoutCustomerAccountCondition import, renamed CustomerAccountConditionType.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "vipApp",
            type = VipAppType.type
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = IdType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "point",
                    type = PointType.type.notNull()
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "setting",
                            type = CheckoutSettingType.type.notNull()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "id",
                                    type = IdType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "isUsePointCheckoutEnabled",
                                    type = BooleanType.type.notNull()
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
        CompiledField.Builder(
            name = "mobileApp",
            type = MobileApp.type
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = IdType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "customerWithoutStorefrontAPI",
                    type = CustomerType.type
                ).alias("customer").selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "approvedPoint",
                            type = FloatType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "pointDiscountCode",
                            type = PointDiscountCodeType.type
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "id",
                                    type = IdType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "point",
                                    type = FloatType.type.notNull()
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
                CompiledField.Builder(
                    name = "checkout",
                    type = CheckoutType.type.notNull()
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "id",
                            type = IdType.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            name = "setting",
                            type = CustomerSettingType.type.notNull()
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    name = "id",
                                    type = IdType.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "checkoutCustomerAccountCondition",
                                    type = CustomerAccountConditionType.type.notNull()
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Application",
            possibleTypes = listOf("Application")
        ).selections(CheckoutApplicationFragmentSelections.selections).build(),
    )
}
