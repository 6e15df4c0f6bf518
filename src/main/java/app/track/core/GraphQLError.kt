/*
 * One GraphQL error; every field except message may be null, and toString prints each of them.
 */
package app.track.core

class GraphQLError(
	val message: String,
	val locations: List<Location?>?,
	val path: List<Any?>?,
	val extensions: Map<String,Any?>?,
	val nonStandardFields: LinkedHashMap<String,Any?>?
) {
	override fun toString(): String {
		return "Error(message = $message, locations = $locations, path=$path, extensions = $extensions, nonStandardFields = $nonStandardFields)"
	}
}
