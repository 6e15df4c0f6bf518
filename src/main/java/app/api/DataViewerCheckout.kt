package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

data class DataViewerCheckout(
    val viewer: ViewerAppCheckout,
) : ViewerHolder {
    /**
     * Holds ViewerAppCheckout, whose toString masks the viewer id.
     */
    override fun toString() = "Data(viewer=$viewer)"
}
