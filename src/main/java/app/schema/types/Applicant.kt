package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RaffleApplicant GraphQL type, for the compiled selections.
 */
class Applicant {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RaffleApplicant").build()
    }
}
