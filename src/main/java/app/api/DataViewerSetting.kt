/*
 * Apollo query data root for settings, whose viewer is typed ViewerAppPoint.
 */
package app.api

import com.apollographql.apollo.api.Query

data class DataViewerSetting(
  val viewer: ViewerAppPoint,
) : Query.Data {
    override fun toString() = "Data(viewer=$viewer)"
}
