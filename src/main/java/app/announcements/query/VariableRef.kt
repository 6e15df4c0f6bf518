package app.announcements.query

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledVariable

/**
 * The value of an argument read from the operation's [variable]; the normalized cache resolves it
 * against the variables of each run, so pages of different ids are stored apart.
 */
fun ref(definition: CompiledArgumentDefinition, label: String?, variable: String): CompiledVariable = CompiledVariable(variable)
