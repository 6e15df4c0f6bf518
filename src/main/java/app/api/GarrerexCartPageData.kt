package app.api

import com.apollographql.apollo.api.Query
import kotlinx.serialization.Serializable

/**
 * What the GarrerexCartPage query reads: whether points can be used at checkout, the customer's
 * approved points and point discount code, the checkout's customer account condition and the cart
 * page's information banner.
 */
@Serializable
data class GarrerexCartPageData(val viewer: Viewer) : Query.Data {
    @Serializable
    data class Viewer(val id: String, val application: Application)

    @Serializable
    data class Application(val id: String, val vipApp: VipApp, val mobileApp: MobileApp)

    @Serializable
    data class VipApp(val id: String, val point: Point)

    @Serializable
    data class Point(val id: String, val setting: PointSetting)

    @Serializable
    data class PointSetting(val id: String, val isUsePointCheckoutEnabled: Boolean)

    @Serializable
    data class MobileApp(val id: String, val customer: Customer?, val checkout: Checkout, val pageInformationBanner: Banner?)

    @Serializable
    data class Customer(val id: String, val approvedPoint: Int, val pointDiscountCode: PointDiscountCode?)

    @Serializable
    data class PointDiscountCode(val id: String, val point: Int)

    @Serializable
    data class Checkout(val id: String, val setting: CheckoutSetting)

    @Serializable
    data class CheckoutSetting(val id: String, val checkoutCustomerAccountCondition: String)

    @Serializable
    data class Banner(val id: String, val text: String, val url: String?, val backgroundColor: String, val fontColor: String)
}
