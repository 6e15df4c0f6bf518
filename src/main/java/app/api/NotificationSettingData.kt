package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the GarrerexNotificationSetting query: the signed-in customer's push setting and
 * interest conditions (customer is null for a guest).
 */
data class NotificationSettingData(
    val viewer: Viewer,
) : Query.Data {
    data class Viewer(val id: String, val application: Application)

    data class Application(val id: String, val mobileApp: MobileApp?)

    data class MobileApp(val id: String, val customer: Customer?)

    data class Customer(
        val id: String,
        val pushSetting: PushSetting,
        val segmentCustomerInterestConditions: InterestConditions,
    )

    data class InterestConditions(val nodes: List<NodeWithRule>)

    override fun toString() = "Data(viewer=$viewer)"
}
