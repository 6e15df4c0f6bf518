/*
 * A callback whose kinds 0 and 2 require a RequestBuilder argument and return Unit, while kind 1
 * ignores its argument and returns null.
 */
package app.signup

import requests.RequestBuilder

class UnitAction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                p0 as RequestBuilder
                return Unit
            }
            1 -> {
                return null
            }
            else -> {
                p0 as RequestBuilder
                return Unit
            }
        }
    }

    /**
     * One shared instance per kind.
     */
    companion object {
        val FIRST_KIND = UnitAction(0)
        val SECOND_KIND = UnitAction(1)
        val THIRD_KIND = UnitAction(2)
    }
}
