package app.graphql.util

/** The response names an adapter selects, in the order of its selection. */
object ListFactory {
    fun of(vararg names: String): List<String> = names.toList()
}
