/*
 * Immutable content record whose equality and hashing come from the data class; only toString is
 * custom, and it passes id through wrap.
 */
package app.api

data class Content(
	val id: String,
	val title: String,
	val message: String,
) {
	override fun toString(): String {
		return "Content(id=${wrap(id)}, title=$title, message=$message)"
	}
}
