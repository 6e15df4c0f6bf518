package T4

import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection

/** CompiledFragment's constructor, which Apollo keeps internal, under the obfuscated name the selection trees call it by. */
fun k(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = app.selections.CompiledFragment(typeCondition, possibleTypes, condition, selections)
