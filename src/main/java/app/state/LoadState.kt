package app.state

/** A query's state as QueryStateKt's rememberQueryState gives it. */
typealias LoadState = app.result.QueryResult<Any?>
