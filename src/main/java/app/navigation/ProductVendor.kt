/*
 * Serializable record carrying one vendor string, using the default serializer.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductVendor(
    val vendor: String,
) {
    companion object {
    }
}
