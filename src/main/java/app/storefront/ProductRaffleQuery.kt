package app.storefront

import app.product.ProductShopifyApiId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import model.ProductQuery
import model.storefrontRootField

/**
 * The Storefront API's raffle product with the id [productId] in the [countryCode]/[languageCode] context: its title,
 * description and the variants to enter for.
 */
data class ProductRaffleQuery(val productId: String, val countryCode: String, val languageCode: String) : Query<ProductRaffleQuery.Data> {
    @Serializable
    data class Data(val product: RaffleStorefrontProduct?) : Query.Data

    override fun document(): String =
        "query ProductRaffle(\$id: ID!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { product(id: \$id) { id title description variants(first: 100) { nodes { id title availableForSale price { __typename amount currencyCode } image { url } } } } }"

    override fun id(): String = name()

    override fun name(): String = "ProductRaffle"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(productId)
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = storefrontRootField()
}

@Serializable
data class RaffleStorefrontProduct(val id: String, val title: String, val description: String, val variants: RaffleVariants)

@Serializable
data class RaffleVariants(val nodes: List<RaffleVariant>)

/** A variant of the raffle product that a customer enters for. */
@Serializable
data class RaffleVariant(val id: String, val title: String, val availableForSale: Boolean, val price: models.Money, val image: RaffleVariantImage?)

@Serializable
data class RaffleVariantImage(val url: String) {
    /** The image file, as the variant row reads it. */
    val asset: RaffleVariantImage get() = this
}

/** The Storefront API's product with the id [id]: the product page's query, as the raffle page builds it. */
fun ShopifyProductQuery(id: ProductShopifyApiId, countryCode: String, languageCode: String) = ProductQuery(countryCode, languageCode, id.value, "")
