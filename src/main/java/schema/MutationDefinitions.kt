package schema

import com.apollographql.apollo.api.CompiledArgumentDefinition

/**
 * The argument definitions of the Mutation fields that the compiled selections name.
 */
object MutationDefinitions {
    val favoriteResourcePageBlockRemoveArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /** The input argument of mobileAppProductRestockPushNotificationRequestCreate (RestockNotificationRequestMutation). */
    val restockRequestCreateArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /** The input argument of mobileAppProductRestockPushNotificationRequestDelete (RestockNotificationDeleteMutation). */
    val restockRequestDeleteArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
}
