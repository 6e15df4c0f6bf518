/*
 * Holds a node's id, title and link, with equality, hashing and printing over all three fields.
 */
package app.api

class NodeWithLink(
	val id: String,
	val title: String,
	val link: web.TicketDetails
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NodeWithLink) return false
		if (id != other.id) return false
		if (title != other.title) return false
		if (link != other.link) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + title.hashCode()
		// Each step multiplies by 31 before adding. With hashes 1, 2 and 3 for id, title and link,
		// the result is (1*31+2)*31+3 = 1026.
		result = 31 * result + link.hashCode()
		return result
	}

	override fun toString(): String {
		return "Node(id=${wrap(id)}, title=$title, link=$link)"
	}
}
