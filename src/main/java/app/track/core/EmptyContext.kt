/*
 * A context with no elements: get finds nothing, fold returns the initial value, plus returns the
 * added context and minusKey returns itself.
 */
package app.track.core

object EmptyContext : ElementContext {
	override fun <E: ContextElement> get(key: ContextKey): E? {
		return null
	}

	override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
		= initial

	override fun plus(context: ElementContext): ElementContext {
		return context
	}

	override fun minusKey(key: ContextKey): ElementContext {
		return this
	}
}
