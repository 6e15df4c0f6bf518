package app.announcements.query

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledVariable

/**
 * Argument values of the selection trees that name a request variable.
 */
object JoinHelper {
    /** The variable [name]: the argument takes the value the request gives it. */
    /** A phone number in international form (joinPhoneNumber). */
    fun join(dialCode: Int, number: String): String = app.util.joinPhoneNumber(dialCode, number)

    fun namedValue(definition: CompiledArgumentDefinition, label: String?, name: String): CompiledVariable = CompiledVariable(name)
}
