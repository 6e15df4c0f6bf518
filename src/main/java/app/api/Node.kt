package app.api

/** A GraphQL `Node` union as a model: `OtherNode` is the fallback for a type that no selection names. */
sealed interface Node
