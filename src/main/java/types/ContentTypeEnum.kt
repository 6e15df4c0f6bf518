package types

import com.apollographql.apollo.api.UnionType

/**
 * Schema type of the HeaderTabContent GraphQL type, for the compiled selections.
 */
class ContentTypeEnum {
    companion object {
        val type: UnionType = UnionType("HeaderTabContent")
    }
}
