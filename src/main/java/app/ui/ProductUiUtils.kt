/*
 * Product card UI, format-tag lookup and in-place edits to 4x4 OpenGL matrices. The card shows the
 * product image on the left and a column of text beside it: name, code, price, color and size.
 * findFormatTag resolves a tag either by name or through a map. The matrix helpers post-multiply
 * transforms into the given array.
 */
package app.ui

import android.opengl.Matrix
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.domain.model.Product
import app.format.FormatTag
import java.text.NumberFormat
import java.util.Locale
import app.membercard.ui.ImageSections

@Composable
fun ProductCard(
    product: Product
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The image column is 140dp high, and the 0.8323864 ratio makes it about 116.5dp wide.
        Column(
            modifier = Modifier
                .height(140.dp)
                .aspectRatio(0.8323864f)
        ) {
            ImageSections(
                imageUrl = product.imageUrl
            )
        }
        // The text column takes all width left after the image and the 16dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = product.name,
                fontSize = 12.sp
            )
            Text(
                text = product.productCode,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Japanese grouping formats a price of 12800 as "¥ 12,800".
            Text(
                text = "¥ " +
                        NumberFormat
                            .getNumberInstance(Locale.JAPAN).format(product.sellingPrice),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "着用カラー: ${product.color}",
                fontSize = 12.sp
            )
            Text(
                text = "着用サイズ: ${product.size}",
                fontSize = 12.sp
            )
        }
    }
}

fun findFormatTag(tag: String, tags: Map<String, Any?>): FormatTag? {
    // removePrefix returns the same string when the prefix is missing, so the equality test
    // detects an unprefixed tag.
    val kind = tag.removePrefix("format:")
    if (kind == tag) {
        return FormatTag.all.find { it.name == tag }
    }
    // "format:bold" looks up the key "bold", and the result is null if the key is absent or its
    // value is not a FormatTag.
    return tags[kind] as? FormatTag
}

/**
 * Because the translations post-multiply, a point is shifted by -0.5, rotated about z, then
 * shifted back, so it turns around (0.5, 0.5).
 */
fun rotateAroundCenter(fs: FloatArray, angle: Float) {
    Matrix.translateM(fs, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(fs, 0, angle, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(fs, 0, -0.5f, -0.5f, 0.0f)
}

/**
 * Mirrors y about 0.5: y = 0.2 goes to -0.3, then to 0.3, then to 0.8.
 */
fun flipVertical(fs: FloatArray) {
    Matrix.translateM(fs, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(fs, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(fs, 0, -0.0f, -0.5f, 0.0f)
}
