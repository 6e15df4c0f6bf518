package T4

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.notNull

// Apollo's compiled GraphQL names under the short ones the selection trees call them by (package T4): j_2 the
// CompiledField (its constructor as a function, the arguments the trees leave out empty), q_2 the CompiledSelection,
// K_2 the present Optional, m_2 the CompiledGraphQL facade (b = notNull). The function takes the name as a CharSequence so
// that it does not clash with the alias's (internal) constructor.

typealias j_2 = com.apollographql.apollo.api.CompiledField

typealias q_2 = CompiledSelection

typealias K_2<V> = com.apollographql.apollo.api.Optional.Present<V>

fun j_2(
    name: CharSequence,
    type: CompiledType,
    alias: String? = null,
    condition: List<CompiledCondition> = emptyList(),
    arguments: List<CompiledArgument> = emptyList(),
    selections: List<CompiledSelection> = emptyList(),
): j_2 = CompiledField(name.toString(), type, alias, condition, arguments, selections)

object m_2 {
    fun b(type: CompiledType): CompiledType = type.notNull()
}
