package T4

import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Apollo's type wrappers under the obfuscated name the selection trees call them by: a is list(),
 * b is notNull().
 */
object m_2 {
    @JvmStatic
    fun a(type: CompiledType): CompiledType = type.list()

    @JvmStatic
    fun b(type: CompiledType): CompiledType = type.notNull()
}
