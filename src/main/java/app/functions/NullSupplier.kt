/*
 * A shared no-argument function object whose every invocation returns null.
 */
package app.functions

object NullSupplier : () -> Any? {

    override fun invoke(): Any? {
        return null
    }
}
