/*
 * Decodes a query builder's names and values into immutable Parameters, and normalises a value of
 * type m8.l by returning it as-is, wrapping it in m8.m_2 when it is Serializable, or storing it in
 * the a field of a new m8.n_2.
 */
package app.membercard.ui

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import java.io.Serializable

object QueryParams {
    @JvmStatic
    fun encodeParameters(parameters: ParametersBuilder): Parameters {
        val b = ParametersBuilder()

        parameters
            .names()
            .map {
                // Values decode '+' as a space while names use the default decoding, so "a+b=c+d"
                // yields name "a+b" and value "c d"; names that decode alike are appended
                // together.
                Pair(
                    second = (parameters.getAll(it) ?: emptyList())
                        .map { value ->
                            value.decodeURLQueryComponent(plusIsSpace = true)
                        },
                    first = it.decodeURLQueryComponent()
                )
            }
            .forEach { b.appendAll(it.first, it.second) }

        return b.build()
    }

    @JvmStatic
    fun toSerializable(supplier: m8.l): m8.l {
        return when (supplier) {
            is m8.n_2, is m8.m_2 -> supplier
            is Serializable -> m8.m_2(supplier)
            else -> m8.n_2().also { it.a = supplier }
        }
    }
}
