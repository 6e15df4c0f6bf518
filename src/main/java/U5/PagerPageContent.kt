package U5

import androidx.compose.ui.layout.ContentScale
import app.dispatch.call
import app.membercard.ui.ImageWithWarning
import app.product.api.ProductMedia

/**
 * The page content of the product gallery's pager (ScreenContentLambda kind 14), which the first commit names and
 * does not hold: kind 1 draws the image of the page, [first] the media, [second] the pager state.
 */
class h_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val image = (first as ProductMedia).images[(page as Number).toInt()]
        (composer as B0.p_2).call { ImageWithWarning(image.url, ContentScale.Fit, image.altText) }
        return Unit
    }
}
