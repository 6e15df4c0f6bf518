package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of one my page customer action (its GraphQL name is not in the code), for the compiled selections.
 */
class NodeType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MyPageCustomerAction").build()
    }
}
