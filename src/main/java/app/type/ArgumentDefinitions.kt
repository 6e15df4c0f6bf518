/*
 * Holds Apollo argument definitions for compiled selections to bind values to. Each is named by a
 * schema path of type, field and argument. Every one is built once, when the object first loads.
 * One entry is a schema type rather than an argument.
 */
package app.type

import com.apollographql.apollo.api.CompiledArgumentDefinition

/**
 * The argument definitions the compiled selections bind values to.
 */
object ArgumentDefinitions {
    /**
     * The first and orderBy pairs set paging size and sort order for the point logs, the pending
     * point logs and the point change activities.
     */
    val pointLogsFirst: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.pointLogs.first").build()
    val pointLogsOrderBy: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.pointLogs.orderBy").build()
    val pendingPointLogsFirst: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.pendingPointLogs.first").build()
    val pendingPointLogsOrderBy: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.pendingPointLogs.orderBy").build()
    /**
     * Both take a days argument, but on two differently named fields.
     */
    val erpAppPointsExpiringArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.erpAppPointsExpiring.days").build()
    val expiresPointWithinDaysArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.expiresPointWithinDays.days").build()
    /** The type of the mobile app's customerWithoutStorefrontAPI field (MobileAppSelections2 takes it from here). */
    val customerType = types.CustomerType.type
    /**
     * The path names the erpAppPointChangeActivities field, while the property names drop the erp
     * prefix.
     */
    val pointChangeActivitiesFirstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.erpAppPointChangeActivities.first").build()
    val pointChangeActivitiesOrderArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyCustomerWithoutStorefrontAPI.erpAppPointChangeActivities.orderBy").build()
}
