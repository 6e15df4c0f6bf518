package app.actions

/** CartListContent's click lambdas of kinds 8 and 12: a row's tap calls the list's action [owner] with the row's item [arg]. */
class ActionLambda(private val kind: Int, private val owner: Any?, private val arg: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (owner as (Any?) -> Any?)(arg)
}
