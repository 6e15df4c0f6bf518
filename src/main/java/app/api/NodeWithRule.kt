/*
 * Data class for a typed node with a rule and an enabled flag; equality covers all four fields,
 * and toString prints the label Node.
 */
package app.api

data class NodeWithRule(
	val __typename: String,
	val id: String,
	val rule: Rule,
	val isEnabled: Boolean
) {
	override fun toString(): String {
		return "Node(__typename=$__typename, id=${wrap(id)}, rule=$rule, isEnabled=$isEnabled)"
	}
}
