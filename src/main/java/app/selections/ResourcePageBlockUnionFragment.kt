package app.selections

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
  val resourcePageBlockUnionFields: List<T4.q_2> = listOf(
      T4.j_2("__typename",
          T4.m_2.b(StringType.type), null, emptyList(), emptyList(),
          emptyList()),
      T4.k("MobileAppResourcePageBlockShopifyCollection",
          listOf("MobileAppResourcePageBlockShopifyCollection"),
          emptyList(),
          listOf(
              T4.j_2("id",
                  T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("isFavorite",
                  T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
                  emptyList())
          )
      ),
      T4.k("MobileAppResourcePageBlockDesignPage",
          listOf("MobileAppResourcePageBlockDesignPage"),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("isFavorite",
                      T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      T4.k("MobileAppResourcePageBlockResourcePage",
          listOf("MobileAppResourcePageBlockResourcePage"),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("isFavorite",
                      T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      T4.k("MobileAppResourcePageBlockWeb",
          listOf("MobileAppResourcePageBlockWeb"),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("isFavorite",
                      T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
                      emptyList())
          )
      ),
      T4.k("MobileAppResourcePageBlockOfflineStore",
          listOf("MobileAppResourcePageBlockOfflineStore"),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("isFavorite",
                      T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
                      emptyList())
          )
      )
  )
}
