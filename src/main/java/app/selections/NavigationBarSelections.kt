/*
 * Describes, as a fixed tree of compiled field selections, what to read for a navigation bar item.
 * That covers the item's titles, page and icon, plus every kind of target it may point to: a list
 * of web navigation nodes, a design page, a resource page, a collection or a product. Child
 * selections are nested in each CompiledField's last argument, so the lists follow the response's
 * shape. The object holds only this one immutable list, exposed as a static field.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import types.IconType
import app.type.IdType
import app.schema.DesignPageTypeRef
import app.schema.NodeListType
import app.schema.NodesConnectionType
import app.schema.ResourcePageType
import app.type.StringType
import app.schema.UrlType
import app.schema.WebNavigationBarItemsType
import app.schema.WebPageType

/**
 * Compiled selections for a navigation bar item and the page it links to.
 */
object NavigationBarSelections {
    @JvmField
    val navigationItems: List<CompiledField> = listOf(
        CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("titleEnglish", SchemaHelpers.scalarField(StringType.type, "titleEnglish", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("titleJapanese", SchemaHelpers.scalarField(StringType.type, "titleJapanese", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("page", SchemaHelpers.enumField(WebPageType.type, "page", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField(
            "webNavigationBarItems",
            WebNavigationBarItemsType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                CompiledField(
                    "nodes",
                    SchemaHelpers.optionalListField(NodeListType.type, "nodes", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        CompiledField("title", SchemaHelpers.scalarField(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                        CompiledField("url", SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                    ),
                ),
            ),
        ),
        CompiledField(
            "designPage",
            DesignPageTypeRef.type,
            null,
            emptyList(),
            emptyList(),
            listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
        ),
        CompiledField(
            "resourcePage",
            ResourcePageType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())),
        ),
        CompiledField(
            "collection",
            NodesConnectionType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("shopifyAPIID", SchemaHelpers.scalarField(StringType.type, "shopifyAPIID", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledField(
            "product",
            NodesConnectionType.type,
            null,
            emptyList(),
            emptyList(),
            listOf(
                CompiledField("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                CompiledField("shopifyAPIID", SchemaHelpers.scalarField(StringType.type, "shopifyAPIID", "name", "type"), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        CompiledField("icon", SchemaHelpers.enumField(IconType.type, "icon", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("iconImageURL", UrlType.type, null, emptyList(), emptyList(), emptyList()),
    )
}
