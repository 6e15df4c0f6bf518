package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.notNull
import app.type.BooleanType
import app.type.IdType
import app.type.StringType

object ResourcePageBlockUnionFragment {
  /**
   * Each of the five branches selects the same id and isFavorite, one branch per block type, and
   * each branch label equals its single listed type name. A new block type needs a branch here and
   * its name added to the list in ResourcePageBlockFragment. A name in that list with no branch
   * here is left with __typename, the only field outside a branch.
   */
  val resourcePageBlockUnionFields: List<q_2> = listOf(
      j_2("__typename",
          StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
      k("MobileAppResourcePageBlockShopifyCollection",
          listOf("MobileAppResourcePageBlockShopifyCollection"),
          emptyList(),
          listOf(
              j_2("id",
                  IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("isFavorite",
                  BooleanType.type.notNull(), null, emptyList(), emptyList(),
                  emptyList())
          )
      ),
      k("MobileAppResourcePageBlockDesignPage",
          listOf("MobileAppResourcePageBlockDesignPage"),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      k("MobileAppResourcePageBlockResourcePage",
          listOf("MobileAppResourcePageBlockResourcePage"),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      k("MobileAppResourcePageBlockWeb",
          listOf("MobileAppResourcePageBlockWeb"),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      k("MobileAppResourcePageBlockOfflineStore",
          listOf("MobileAppResourcePageBlockOfflineStore"),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("isFavorite",
                      BooleanType.type.notNull(), null, emptyList(), emptyList(),
                      emptyList())
          )
      )
  )
}
