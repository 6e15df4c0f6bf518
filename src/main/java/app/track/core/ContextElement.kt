/*
 * A context element acts as a context that holds only itself: get and minusKey match its own key,
 * and fold applies the operation once.
 */
package app.track.core

interface ContextElement : ElementContext {
	val key: ContextKey
	override fun <E: ContextElement> get(key: ContextKey): E? {
		@Suppress("UNCHECKED_CAST")
		return if (this.key == key) this as E else null
	}
	override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
		= operation(initial, this)

	override fun minusKey(key: ContextKey): ElementContext {
		return if (this.key == key) EmptyContext else this
	}
}
