/*
 * NodeModel implementation that carries nothing but the node's GraphQL type name.
 */
package app.api

data class OtherNode2(
    val __typename: String,
) : NodeModel {
    override fun toString(): String = "OtherNode(__typename=$__typename)"
}
