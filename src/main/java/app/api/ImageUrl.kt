/*
 * Wraps a single url value and leaves equality and hashing to it, so two instances with equal urls
 * match in sets and maps.
 */
package app.api

class ImageUrl(
	val url: web.TicketDetails
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageUrl) return false
		if (url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		return url.hashCode()
	}

	override fun toString(): String {
		return "Image(url=$url)"
	}
}
