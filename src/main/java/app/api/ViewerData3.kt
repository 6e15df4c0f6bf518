package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

/**
 * viewer is non-null, so a response without it cannot be represented.
 */
data class ViewerData3(
    val viewer: ViewerData,
) : ViewerHolder {
    // Uses the schema type name rather than the class name
    override fun toString(): String = "Data(viewer=$viewer)"
}
