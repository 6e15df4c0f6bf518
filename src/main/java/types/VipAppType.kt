package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the VipApp GraphQL type, for the compiled selections.
 */
class VipAppType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "VipApp").build()
    }
}
