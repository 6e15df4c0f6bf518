/*
 * A no-argument function that always returns false.
 */
package app.ui4

object FalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
