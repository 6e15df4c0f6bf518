/*
 * Apollo query data root that wraps the checkout viewer and prints it under the Data label.
 */
package app.api

import com.apollographql.apollo.api.Query

data class DataViewerCheckout(
    val viewer: ViewerAppCheckout,
) : Query.Data {
    override fun toString() = "Data(viewer=$viewer)"
}
