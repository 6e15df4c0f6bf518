package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.selections.CompiledFragment
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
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
  val resourcePageBlockFields: List<CompiledSelection> = listOf(
      CompiledField("__typename",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("id",
          IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField("title",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
      CompiledField(
          "designPage",
          DesignPageTypeRef.type.notNull(),
          null,
          emptyList(),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      CompiledField(
          "image",
          ImageType.type,
          null,
          emptyList(),
          emptyList(),
          listOf(
              CompiledField("id",
                      IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
              CompiledField("url",
                      UrlType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          )
      ),
      CompiledField("isDisplayedFavorite",
          BooleanType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
      CompiledField("analyticsKey",
          StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()
      ),
      CompiledFragment("MobileAppResourcePageBlock",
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
