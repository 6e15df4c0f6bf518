package query

/** What a query shows: [data] once it has some, and [refetch] to run it again from the network. */
sealed class QueryState<out D>(val data: D?, private val refetcher: suspend () -> Unit) {
    suspend fun refetch() = refetcher()

    fun valueOrNull(): D? = data
}

/** Skipped: nothing is fetched. */
class QueryIdle<D>(refetcher: suspend () -> Unit) : QueryState<D>(null, refetcher)

/** Running; [data] is the previous answer, if any. */
class QueryLoading<D>(data: D?, refetcher: suspend () -> Unit) : QueryState<D>(data, refetcher)

class QuerySuccess<D>(data: D, refetcher: suspend () -> Unit) : QueryState<D>(data, refetcher)

class QueryFailed<D>(val error: Throwable, refetcher: suspend () -> Unit) : QueryState<D>(null, refetcher)
