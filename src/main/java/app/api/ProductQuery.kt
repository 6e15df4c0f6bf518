package app.api

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/** The raffle fields that the raffle page and its entry read, as the documents below select them. */
internal const val PRODUCT_RAFFLE_FIELDS = "id title raffle { id isApplied entryWindowOpenDate entryWindowCloseDate isEntryWindowOpen isDrawn isSbuPickup item { variant { merchandise { shopify { productId } } } } paymentMethodSettings { ...RafflePaymentMethodSettingFragment } applicant { id productVariantShopifyAPIID deliveryMethod paymentMethodSetting { ...RafflePaymentMethodSettingFragment } winnerResult { id } loserResult { id } waitingResult { id } offlinePaymentWinnerResult { id isPickedUp paymentMethodSetting { ...RafflePaymentMethodSettingFragment } } } }"

internal const val RAFFLE_PAYMENT_METHOD_SETTING_FRAGMENT = "fragment RafflePaymentMethodSettingFragment on RafflePaymentMethodSetting { __typename id kind: method label method: logo { image { url } } ... on ShopifyRafflePaymentMethodOfflineSetting { isPickupWindowOpen pickupStartDate pickupEndDate locationURL } }"

/**
 * The app backend's raffle product with the Storefront API id [productId]: its raffle's entry window, payment methods and,
 * for the signed-in customer, the entry with its result. ProductRafflePage is a made-up name; the first commit names only
 * the class.
 */
data class ProductQuery(val productId: String) : Query<ProductQuery.Data> {
    @Serializable
    data class Data(val viewer: RaffleViewer, val product: RaffleProduct) : Query.Data

    override fun document(): String =
        "query ProductRafflePage(\$productShopifyAPIID: String!) { viewer { id application { id mobileApp { id pageInformationBanner(kind: PRODUCT_RAFFLE_PAGE) { id text url } } } } product: productRaffleProduct(productShopifyAPIID: \$productShopifyAPIID) { $PRODUCT_RAFFLE_FIELDS } }  $RAFFLE_PAYMENT_METHOD_SETTING_FRAGMENT"

    override fun id(): String = name()

    override fun name(): String = "ProductRafflePage"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("productShopifyAPIID").value(productId)
    }

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()
}

/** The raffle page's banner of the app config, when the shop has one. */
@Serializable
data class RaffleViewer(val application: RaffleApplication)

@Serializable
data class RaffleApplication(val mobileApp: RaffleMobileApp)

@Serializable
data class RaffleMobileApp(val pageInformationBanner: RaffleBanner?)

@Serializable
data class RaffleBanner(val id: String, val text: String, val url: String?)

/** A raffle product of the app backend and its raffle. */
@Serializable
data class RaffleProduct(val id: String, val title: String, val raffle: ProductRaffleModel)

/**
 * A raffle: entered ([isApplied]) once the customer has an entry; entries are taken while the entry window is open; once
 * drawn, the customer's [applicant] carries the result.
 */
@Serializable
data class ProductRaffleModel(
    val id: String,
    val isApplied: Boolean,
    val entryWindowOpenDate: String,
    val entryWindowCloseDate: String,
    val isEntryWindowOpen: Boolean,
    val isDrawn: Boolean,
    val isSbuPickup: Boolean,
    val item: RaffleItem,
    val paymentMethodSettings: List<RafflePaymentMethodSetting>,
    val applicant: RaffleApplicant?,
)

/** What the raffle sells: a variant whose Shopify merchandise names the product. */
@Serializable
data class RaffleItem(val variant: RaffleItemVariant)

@Serializable
data class RaffleItemVariant(val merchandise: RaffleMerchandise?)

@Serializable
data class RaffleMerchandise(val shopify: ShopifyMerchandise)

@Serializable
data class ShopifyMerchandise(val productId: String)

/** A way to pay for a won raffle; paying offline, the winner picks the product up in store within the pickup window. */
@Serializable
data class RafflePaymentMethodSetting(
    val __typename: String,
    val id: String,
    val kind: RafflePaymentMethod,
    val label: String,
    val method: RafflePaymentLogo?,
    val isPickupWindowOpen: Boolean? = null,
    val pickupStartDate: String? = null,
    val pickupEndDate: String? = null,
    val locationURL: String? = null,
)

/** A payment method's logo. */
@Serializable
data class RafflePaymentLogo(val image: RaffleLogoImage)

@Serializable
data class RaffleLogoImage(val url: String)

/** The customer's entry and, once drawn, its one result. */
@Serializable
data class RaffleApplicant(
    val id: String,
    val productVariantShopifyAPIID: String,
    val deliveryMethod: RaffleDeliveryMethod,
    val paymentMethodSetting: RafflePaymentMethodSetting,
    val winnerResult: RaffleResultId?,
    val loserResult: RaffleResultId?,
    val waitingResult: RaffleResultId?,
    val offlinePaymentWinnerResult: OfflinePaymentWinnerPickup?,
)

@Serializable
data class RaffleResultId(val id: String)

/** An offline-paying winner's result: whether the product was picked up, and where and when. */
@Serializable
data class OfflinePaymentWinnerPickup(val id: String, val isPickedUp: Boolean, val paymentMethodSetting: RafflePaymentMethodSetting)
