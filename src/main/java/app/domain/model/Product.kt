/*
 * Product record with thirteen required fields and four nullable ones that default to null;
 * ProductSerializer handles its encoding and decides which keys may be missing.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable(with = ProductSerializer::class)
data class Product(
    val cid: Int,
    val baseProductCode: String,
    val productCode: String,
    val janCode: String? = null,
    val name: String,
    val label: String,
    val labelCode: Int? = null,
    val category: String,
    val categoryCode: String,
    val color: String,
    val colorCode: String,
    val size: String,
    val sizeCode: String,
    val productUrl: String,
    val imageUrl: String,
    val sellingPrice: Int? = null,
    val isPublic: Boolean? = null,
)
