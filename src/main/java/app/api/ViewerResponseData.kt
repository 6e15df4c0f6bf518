/*
 * Data produced by GarrerexAppQuery's adapter, holding the viewer reference parsed from the
 * response.
 */
package app.api

import com.apollographql.apollo.api.Query

data class ViewerResponseData(
    val viewer: ViewerModelRef,
) : Query.Data {
    override fun toString(): String = "Data(viewer=$viewer)"
}
