package types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppAddon GraphQL type, with the argument of its isInstalled field, for the compiled selections.
 */
object AddonDefinitions {
    val type: ObjectType = ObjectType.Builder(name = "MobileAppAddon").build()

    val isInstalledArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("MobileAppAddon.isInstalled.definition").build()
}
