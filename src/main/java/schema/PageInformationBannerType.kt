package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppPageInformationBanner GraphQL type, for the compiled selections.
 */
class PageInformationBannerType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppPageInformationBanner").build()
    }
}
