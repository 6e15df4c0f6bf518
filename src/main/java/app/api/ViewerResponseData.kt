package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

data class ViewerResponseData(
    val viewer: ViewerModelRef,
) : ViewerHolder {
    /**
     * Prints as Data, matching ViewerData4, so logs cannot tell the two apart.
     */
    override fun toString(): String = "Data(viewer=$viewer)"
}
