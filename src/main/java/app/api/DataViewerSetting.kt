package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

data class DataViewerSetting(
  val viewer: ViewerAppPoint,
) : ViewerHolder {
    /**
     * Holds ViewerAppPoint, whose toString masks the viewer id.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
