/*
 * Identifies a deferred fragment by its untyped path segments and an optional label.
 */
package app.track.core

data class DeferredFragmentIdentifier(
	val path: List<Any?>,
	val label: String?,
)
