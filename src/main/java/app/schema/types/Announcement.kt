/*
 * Declares the schema type of the Announcement union once, in a companion, so the compiled
 * selections can all refer to the same UnionType value.
 */
package app.schema.types

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

/**
 * Schema type of the Announcement GraphQL union (the six announcement kinds), for the compiled
 * selections.
 */
class Announcement {
    companion object {
        /**
         * The six member ObjectTypes are built here by name only, with no fields, so the union's
         * possible types are exactly these names and a new kind needs its own Builder line.
         */
        val type: UnionType = UnionType(
            "Announcement",
            ObjectType.Builder(name = "ShopifyAnnouncementText").build(),
            ObjectType.Builder(name = "ShopifyAnnouncementRaffleWin").build(),
            ObjectType.Builder(name = "ShopifyAnnouncementRaffleOfflinePaymentWin").build(),
            ObjectType.Builder(name = "ShopifyAnnouncementRaffleLose").build(),
            ObjectType.Builder(name = "ShopifyAnnouncementRaffleWait").build(),
            ObjectType.Builder(name = "ShopifyAnnouncementURL").build(),
        )
    }
}
