/*
 * Apollo query data root holding the cart viewer, where ViewerHolder is an alias of Query.Data.
 */
package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

data class DataViewerCart(
  val viewer: CartViewer,
) : ViewerHolder {
    override fun toString() = "Data(viewer=$viewer)"
}
