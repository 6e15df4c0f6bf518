package schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyMobileApp GraphQL type, for the compiled selections, with the argument of its pageInformationBanner field.
 */
class MobileApp {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyMobileApp").build()

        /**
         * The kind argument of ShopifyMobileApp.pageInformationBanner.
         */
        val pageInformationBannerArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("kind").build()

        /** The first argument of ShopifyMobileApp.myPageCustomerActions (ApplicationSelections2). */
        val myPageCustomerActionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ShopifyMobileApp.myPageCustomerActions.first").build()
    }
}
