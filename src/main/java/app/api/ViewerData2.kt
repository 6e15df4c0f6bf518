/*
 * Serves as Apollo query Data, wrapping the single viewer field.
 */
package app.api

import com.apollographql.apollo.api.Query

data class ViewerData2(
    val viewer: Viewer
) : Query.Data {
    override fun toString() = "Data(viewer=$viewer)"
}
