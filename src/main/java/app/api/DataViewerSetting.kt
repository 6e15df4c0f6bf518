package app.api

import app.track.core.ViewerHolder

data class DataViewerSetting(
  val viewer: ViewerAppPoint,
) : ViewerHolder {
    /**
     * Holds ViewerAppPoint, whose toString masks the viewer id.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
