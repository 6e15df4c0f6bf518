package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder
import app.api.ViewerAppPoint as PointViewer

data class DataViewerPoint(
    val viewer: PointViewer
) : ViewerHolder {
    /**
     * Other ViewerHolder types use the same "Data(" label; only the viewer content differs.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
