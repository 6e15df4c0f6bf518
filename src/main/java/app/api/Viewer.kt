/*
 * Holds the viewer id and its ApplicationData, with equality, hashing and printing over both;
 * equality therefore reaches down through the application to its customer node.
 */
package app.api

class Viewer(
	val id: String,
	val application: ApplicationData
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Viewer) return false
		if (id != other.id) return false
		if (application != other.application) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + application.hashCode()
		return result
	}

	override fun toString(): String {
		return "Viewer(id=${wrap(id)}, application=$application)"
	}
}
