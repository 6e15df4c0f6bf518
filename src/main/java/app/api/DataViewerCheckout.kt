package app.api

import app.track.core.ViewerHolder

data class DataViewerCheckout(
    val viewer: ViewerAppCheckout,
) : ViewerHolder {
    /**
     * Holds ViewerAppCheckout, whose toString masks the viewer id.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
