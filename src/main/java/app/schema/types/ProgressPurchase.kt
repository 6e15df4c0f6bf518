package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the URLContent GraphQL type, for the compiled selections.
 */
class ProgressPurchase {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "URLContent").build()
    }
}
