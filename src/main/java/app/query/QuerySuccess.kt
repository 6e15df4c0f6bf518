package app.query

/** A query's state once it has its data, as the raffle page names it. */
typealias QuerySuccess<D> = app.result.SuccessResult<D>
