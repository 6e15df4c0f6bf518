package app.api

/** A GraphQL node union as a model: `OtherNode2` is the fallback for a type that no selection names. */
sealed interface NodeModel
