package app.selections

import app.type.BooleanType
import app.type.DesignPageTypeRef
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.type.UrlType

object ResourcePageBlockFragment {
  /**
   * The five type names listed for ResourcePageBlockUnionFragment must stay in step with the
   * branches that fragment defines, since each name has a matching branch there. image is the only
   * object field passed bare, without T4.m_2.b, and designPage selects only its id. __typename is
   * selected so a block can be matched against those names.
   */
  val resourcePageBlockFields: List<T4.q_2> = listOf(
      T4.j_2("__typename",
          T4.m_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2("id",
          T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2("title",
          T4.m_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
      T4.j_2(
          "designPage",
          T4.m_2.b(DesignPageTypeRef.designPageType),
          null,
          emptyList(),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      T4.j_2(
          "image",
          ImageType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              T4.j_2("id",
                      T4.m_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
              T4.j_2("url",
                      T4.m_2.b(UrlType.type), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      T4.j_2("isDisplayedFavorite",
          T4.m_2.b(BooleanType.type), null, emptyList(), emptyList(),
          emptyList()),
      T4.j_2("analyticsKey",
          T4.m_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()
      ),
      T4.k("MobileAppResourcePageBlock",
          listOf("MobileAppResourcePageBlockDesignPage",
              "MobileAppResourcePageBlockShopifyCollection",
              "MobileAppResourcePageBlockResourcePage",
              "MobileAppResourcePageBlockWeb",
              "MobileAppResourcePageBlockOfflineStore"),
          emptyList(),
          ResourcePageBlockUnionFragment.resourcePageBlockUnionFields
      )
  )
}
