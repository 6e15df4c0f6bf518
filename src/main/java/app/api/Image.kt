/*
 * Pairs an image id with its url value, and compares, hashes and prints instances by both.
 */
package app.api

class Image(
	val id: String,
	val url: web.TicketDetails
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Image) return false
		if (id != other.id) return false
		if (url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// Combines the hashes as 31 times the id hash plus the url hash, in the same field order
		// that equals checks.
		result = 31 * result + url.hashCode()
		return result
	}

	override fun toString(): String {
		return "Image(id=${wrap(id)}, url=$url)"
	}
}
