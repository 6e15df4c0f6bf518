package app.api

import com.apollographql.apollo.api.Query
import app.api.ViewerAppPoint as PointViewer

data class DataViewerPoint(
    val viewer: PointViewer
) : Query.Data {
    /**
     * Other Query.Data types use the same "Data(" label; only the viewer content differs.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
