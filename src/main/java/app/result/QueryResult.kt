package app.result

/**
 * The state of a query that rememberQuery runs: loading, its data, its failure, or skipped. Each
 * state can run the query again from the network.
 */
sealed class QueryResult<D>(private val onRefetch: () -> Unit) {
    /** The data, when the query succeeded. */
    open val data: D? get() = null

    fun valueOrNull(): D? = data

    /** The data, as the profile reads its queries' states. */
    val value: D? get() = data

    /** The data, as the product page reads its product's state. */
    val inputValue: D? get() = data

    /** The failure, when the query failed. */
    open val error: Throwable? get() = null

    fun refetch() = onRefetch()
}

class LoadingResult<D>(onRefetch: () -> Unit) : QueryResult<D>(onRefetch)

class SuccessResult<D>(override val data: D, onRefetch: () -> Unit) : QueryResult<D>(onRefetch)

class ErrorResult<D>(val exception: Exception, onRefetch: () -> Unit) : QueryResult<D>(onRefetch) {
    override val error: Exception get() = exception
}

/** The query was not sent (skip), so a refetch does nothing. */
open class SkippedResult<D>(onRefetch: () -> Unit = {}) : QueryResult<D>(onRefetch)

/** A request that has not been sent yet (rememberRequest before its first run): its refetch sends it. */
class EmptyResult<D>(onRefetch: () -> Unit) : SkippedResult<D>(onRefetch)

/** A result of any data, as forms that only look at the state take it. */
typealias AnyResult = QueryResult<*>

/** A query's state whatever its data. */
typealias ResultState = QueryResult<*>
