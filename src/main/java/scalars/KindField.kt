package scalars

import com.apollographql.apollo.api.EnumType

/**
 * Schema type of a search filter's kind (an enum; its name is made up, no document names it), for the compiled selections.
 */
object KindField {
    @JvmField
    val kindType: EnumType = EnumType("SearchProductFilterKind", emptyList())
}
