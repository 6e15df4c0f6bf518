package app.error

/** What went wrong with a request that gave neither data nor an error. */
enum class ErrorCode { UNKNOWN }

/** A request's failure of kind [code]. */
class ApiException(val code: ErrorCode) : Exception(code.name)
