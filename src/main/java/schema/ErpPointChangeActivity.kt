package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ERPAppPointChangeActivityNode GraphQL type, for the compiled selections.
 */
class ErpPointChangeActivity {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ERPAppPointChangeActivityNode").build()
    }
}
