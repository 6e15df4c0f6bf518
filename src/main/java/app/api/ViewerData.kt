/*
 * Top-level Apollo Query.Data holding the viewer, so two results are equal exactly when their
 * viewers are equal.
 */
package app.api

import com.apollographql.apollo.api.Query.Data as ViewerHolder

class ViewerData(
	val viewer: DataViewer
) : ViewerHolder {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ViewerData) return false
		if (viewer != other.viewer) return false
		return true
	}

	override fun hashCode(): Int {
		// Returns the viewer's hash unchanged, which matches equals, since that compares nothing
		// else.
		return viewer.hashCode()
	}

	override fun toString(): String {
		return "Data(viewer=$viewer)"
	}
}
