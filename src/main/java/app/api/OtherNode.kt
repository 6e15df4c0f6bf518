/*
 * Node implementation carrying only __typename and id, with equality generated by the data class.
 */
package app.api

data class OtherNode(val __typename: String, val id: String) : Node {
	override fun toString(): String {
		return "OtherNode(__typename=$__typename, id=${wrap(id)})"
	}
}
