/*
 * Holds a resource page id and name, with value equality and hashing over both, and with wrap
 * applied to id when printed.
 */
package app.api

class ResourcePage(
	val id: String,
	val name: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ResourcePage) return false
		if (id != other.id) return false
		if (name != other.name) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		return result
	}

	override fun toString(): String {
		return "ResourcePage(id=${wrap(id)}, name=$name)"
	}
}
