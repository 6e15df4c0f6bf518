package app.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.Optional

/**
 * The constructors of Apollo's CompiledField, CompiledFragment and CompiledArgument are internal to
 * Apollo. The selection trees call these functions with the constructors' arguments instead; they go
 * through the builders.
 */
fun CompiledField(
    name: String,
    type: CompiledType,
    alias: String?,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
): CompiledField = CompiledField.Builder(name, type).alias(alias).condition(condition).arguments(arguments).selections(selections).build()

/** A field whose condition and arguments the tree leaves out: [selections] follow the alias. */
fun CompiledField(name: String, type: CompiledType, alias: String?, selections: List<CompiledSelection> = emptyList()): CompiledField =
    CompiledField(name, type, alias, emptyList(), emptyList(), selections)

fun CompiledFragment(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build()

fun CompiledArgument(definition: CompiledArgumentDefinition, value: Optional<*>): CompiledArgument =
    CompiledArgument.Builder(definition).value(value.getOrNull()).build()

/** A condition on a variable: the selection is kept when the variable is true (not inverted). */
fun CompiledCondition(name: String): CompiledCondition = CompiledCondition(name, false)
