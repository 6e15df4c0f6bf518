/*
 * Lists the type-specific selections for a resource page block: __typename plus five inline
 * fragments, each applying to exactly one block type and selecting id and isFavorite.
 * ResourcePageBlockFragment embeds this list inside its MobileAppResourcePageBlock fragment, so
 * these branches sit within that fragment's own list of type names.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.type.BooleanType
import app.type.IdType
import app.type.StringType

object ResourcePageBlockUnionFragment {
  /**
   * The five branches are identical apart from their type. Their order differs from the order of
   * names in ResourcePageBlockFragment, because each branch is tied to its type by its own
   * one-name list rather than by position. A block whose __typename matches none of the five, such
   * as a sixth block kind, gets only __typename from this list. isFavorite is selected only
   * through these branches, while id repeats the id that ResourcePageBlockFragment already
   * selects.
   */
  val resourcePageBlockUnionFields: List<CompiledSelection> = listOf(
      CompiledField("__typename",
          StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
      CompiledFragment("MobileAppResourcePageBlockShopifyCollection",
          listOf("MobileAppResourcePageBlockShopifyCollection"),
          emptyList(),
          listOf(
              CompiledField("id",
                  IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("isFavorite",
                  BooleanType.type.notNull(), null, emptyList(), emptyList(),
                  emptyList())
          )
      ),
      CompiledFragment("MobileAppResourcePageBlockDesignPage",
          listOf("MobileAppResourcePageBlockDesignPage"),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      CompiledFragment("MobileAppResourcePageBlockResourcePage",
          listOf("MobileAppResourcePageBlockResourcePage"),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      CompiledFragment("MobileAppResourcePageBlockWeb",
          listOf("MobileAppResourcePageBlockWeb"),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      CompiledFragment("MobileAppResourcePageBlockOfflineStore",
          listOf("MobileAppResourcePageBlockOfflineStore"),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      )
  )
}
