package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.selections.CompiledFragment as k
import com.apollographql.apollo.api.CompiledFragment as k
import com.apollographql.apollo.api.CompiledSelection as q_2
import com.apollographql.apollo.api.notNull
import app.type.BooleanType
import app.schema.DesignPageTypeRef
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

object ResourcePageBlockFragment {
  /**
   * The five type names listed for ResourcePageBlockUnionFragment must stay in step with the
   * branches that fragment defines, since each name has a matching branch there. image is the only
   * object field passed bare, without notNull(), and designPage selects only its id. __typename is
   * selected so a block can be matched against those names.
   */
  val resourcePageBlockFields: List<q_2> = listOf(
      j_2("__typename",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("id",
          IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2("title",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      j_2(
          "designPage",
          DesignPageTypeRef.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      j_2(
          "image",
          ImageType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              j_2("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              j_2("url",
                      UrlType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      j_2("isDisplayedFavorite",
          BooleanType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
      j_2("analyticsKey",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()
      ),
      k("MobileAppResourcePageBlock",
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
