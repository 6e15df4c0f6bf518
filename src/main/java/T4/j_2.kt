package T4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType

/** Apollo's CompiledField under the obfuscated name the selection trees write it by. */
typealias j_2 = CompiledField

/** Apollo's CompiledSelection under the obfuscated name the selection trees write it by. */
typealias q_2 = CompiledSelection

/**
 * CompiledField's constructor, which Apollo keeps internal, as the trees call it (app.selections.CompiledField);
 * name is a CharSequence only to set it apart from that constructor's signature.
 */
fun j_2(
    name: CharSequence,
    type: CompiledType,
    alias: String?,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
): CompiledField = app.selections.CompiledField(name.toString(), type, alias, condition, arguments, selections)
