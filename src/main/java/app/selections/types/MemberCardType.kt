package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignMemberCard GraphQL type, for the compiled selections.
 */
class MemberCardType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignMemberCard").build()
    }
}
