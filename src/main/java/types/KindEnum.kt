package types

import com.apollographql.apollo.api.EnumType

/**
 * Schema type of the HeaderTabKind GraphQL type, for the compiled selections.
 */
class KindEnum {
    companion object {
        val type: EnumType = EnumType("HeaderTabKind", emptyList())
    }
}
