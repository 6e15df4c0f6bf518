package app.api

/** A point history entry (the `pointLogs` union) as a model: `OtherPointLog` is the fallback for a type that no selection names. */
sealed interface PointLog
