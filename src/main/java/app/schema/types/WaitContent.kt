package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RaffleContent GraphQL type, for the compiled selections.
 */
class WaitContent {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RaffleContent").build()
    }
}
