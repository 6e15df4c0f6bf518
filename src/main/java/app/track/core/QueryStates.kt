package app.track.core

import app.result.EmptyResult
import app.result.LoadingResult
import app.result.QueryResult
import com.apollographql.apollo.api.Mutation

// QueryStateKt's names for the app's query states (app.result). Its SuccessResult carries the failure and its
// ErrorResult the data, so each names the other's class of the app.

typealias SuccessResult<D> = app.result.ErrorResult<D>

typealias ErrorResult<D> = app.result.SuccessResult<D>

/** A query not sent yet: its refetch sends it. */
typealias QueryIdle<D> = EmptyResult<D>

/** A query whose answer has not come yet. */
val QueryLoading: QueryResult<Any?> = LoadingResult {}

/** A mutation's state as rememberResultState gives it: [result] runs it, then its [data], whether it is [loading], its [error]. */
class ResultState(val result: suspend () -> Unit, val data: Mutation.Data?, val loading: Boolean, val error: Throwable?)
