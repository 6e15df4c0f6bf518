/*
 * Builds a Storefront query for one product's images in a country and language context, and
 * decodes the reply with kotlinx.serialization. ProductRequest supplies the document, its
 * variables and the adapter. JsonDataAdapter turns the data object into ProductMediaState, whose
 * productMedia reads the "images" connection, and ProductMedia.images hands out that connection's
 * nodes. ErrorView draws a request failure through the member card's error view, using the
 * MyPageActions of the surrounding context.
 */
package app.product.api

import androidx.compose.runtime.Composable
import app.membercard.ui.ErrorView as FormErrorView
import app.mypage.MyPageActions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import model.storefrontRootField

/** The images of the Storefront product [productId] in the [platform] (country) and [languageCode] context. */
data class ProductRequest(
    val productId: String,
    val platform: String,
    val languageCode: String,
) : Query<ProductMediaState> {
    override fun document(): String = "query ProductMedia(\$id: ID!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { productMedia: product(id: \$id) { images(first: 20) { nodes { url altText } } } }"

    /**
     * The id and the name are both the operation name used in the document.
     */
    override fun id(): String = "ProductMedia"

    override fun name(): String = "ProductMedia"

    /**
     * The names written here must match $id, $country and $language in the document; platform is
     * sent as the country value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id").value(productId)
        writer.name("country").value(platform)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<ProductMediaState> = JsonDataAdapter(ProductMediaState.serializer())

    override fun rootField(): CompiledField = storefrontRootField()
}

/** The product's media; none for an unknown product. */
@Serializable
class ProductMediaState(val productMedia: ProductMedia?) : Query.Data

/** A product's images, in the shop's order. */
@Serializable
class ProductMedia(@SerialName("images") val imageConnection: ImageConnection) {
    /**
     * Callers get the image list directly instead of walking the connection.
     */
    val images: List<ProductImage> get() = imageConnection.nodes
}

@Serializable
class ImageConnection(val nodes: List<ProductImage>)

/**
 * altText defaults to null, so a reply without that key still decodes.
 */
@Serializable
class ProductImage(val url: String, val altText: String? = null)

/** A request's failure on a page of the screen context: its message. */
context(actions: MyPageActions)
/**
 * The actions come from the context parameter and are passed on as the form error view's first
 * argument.
 */
@Composable
fun ErrorView(error: Throwable?) = FormErrorView(actions, error)
