package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ReadQRCodePromotionPayload GraphQL type, for the compiled selections.
 */
class ReadQRCodePromotionPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ReadQRCodePromotionPayload").build()
    }
}
