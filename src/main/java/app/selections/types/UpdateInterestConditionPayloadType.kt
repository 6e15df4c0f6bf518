package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the UpdateInterestConditionPayload GraphQL type, for the compiled selections.
 */
class UpdateInterestConditionPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UpdateInterestConditionPayload").build()
    }
}
