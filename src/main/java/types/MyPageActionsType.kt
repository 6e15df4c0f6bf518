package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the my page's customer actions (a connection; its GraphQL name is not in the code), for the compiled selections.
 */
class MyPageActionsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MyPageCustomerActions").build()
    }
}
