package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ERPAppPointChangeActivities GraphQL type, for the compiled selections.
 */
class ErpPointChangeActivities {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ERPAppPointChangeActivities").build()
    }
}
