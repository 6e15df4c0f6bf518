/*
 * Query result holding one viewer object, with Query.Data imported under an alias.
 */
package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

data class ViewerData4(
    val viewer: ProductVendorSerializer,
) : ViewerHolder {
    override fun toString(): String = "Data(viewer=$viewer)"
}
