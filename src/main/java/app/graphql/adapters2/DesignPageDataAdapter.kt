/*
 * Turns the DesignPage response into DesignPageData in two stages. AnyAdapter first reads the
 * whole object into nested maps, lists and scalars. Private builders then walk that tree from
 * viewer down through application, mobileApp, design, page, header tabs, blocks and banners. The
 * raw map is kept inside the result, and toJson writes that map, so the built models never flow
 * back to JSON.
 */
package app.graphql.adapters2

import app.api.CarouselBannerItem
import app.api.DesignPageData
import app.api.DesignPageData.Block
import app.api.DesignPageData.HeaderTab
import app.api.DesignPageData.HeaderTabContent
import app.api.Image2
import app.api.MobileAppDesignPageCarouselBanner
import app.api.NodeShopifyApi
import app.api.PageRef
import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads the data of the DesignPage query: the response object is read whole, then the models are
 * built from it; a member of a union gets the fields its __typename selects. Written back as it was
 * read. viewer, ids, names and titles are required; a required field that is missing fails the read.
 */
object DesignPageDataAdapter : Adapter<DesignPageData> {
    /**
     * Reading the whole object first lets the builders look up keys by name in any order. A
     * top-level value that is not a JSON object fails the cast.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DesignPageData {
        @Suppress("UNCHECKED_CAST")
        val json = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
        // The map is passed along unchanged, so toJson can replay the response exactly, including
        // keys that the builders ignore.
        return DesignPageData(viewer(json.obj("viewer")!!), json)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DesignPageData) {
        // Edits made to the built models after reading do not show up here; only the stored map is
        // written.
        AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    /**
     * Only viewer.id is required. A missing application, or a missing mobileApp below it, leaves
     * that field null instead of failing.
     */
    private fun viewer(json: Map<String, Any?>) =
        DesignPageData.Viewer(json.string("id")!!, json.obj("application")?.let(::application))

    private fun application(json: Map<String, Any?>) =
        DesignPageData.Application(json.string("id")!!, json.obj("mobileApp")?.let(::mobileApp))

    /**
     * Under mobileApp, pageInformationBanner and design are optional. searchProductFilters keeps
     * just each node's id, and it becomes an empty list when either the object or its nodes are
     * absent.
     */
    private fun mobileApp(json: Map<String, Any?>) = DesignPageData.MobileApp(
        json.string("id")!!,
        json.obj("pageInformationBanner")?.let {
            DesignPageData.PageInformationBanner(
                it.string("__typename")!!,
                it.string("id")!!,
                it.string("text"),
                it.string("url")?.let(::TicketDetails),
                it.string("backgroundColor"),
                it.string("fontColor"),
            )
        },
        json.obj("design")?.let { design ->
            DesignPageData.Design(design.string("id")!!, design.obj("page")?.let(::page))
        },
        json.obj("searchProductFilters")?.nodes()?.map { it.string("id")!! }.orEmpty(),
    )

    /**
     * Absent headerTabs or blocks give empty lists here, unlike the block-level lists in block(),
     * which stay null.
     */
    private fun page(json: Map<String, Any?>) = DesignPageData.Page(
        json.string("id")!!,
        json.string("name")!!,
        json.obj("headerTabs")?.nodes()?.map(::headerTab).orEmpty(),
        json.obj("blocks")?.nodes()?.map(::block).orEmpty(),
    )

    private fun headerTab(json: Map<String, Any?>): HeaderTab {
        // Every tab must have content, and a tab without it throws from !!. Each field of content
        // except __typename is optional, and kind stays a raw string.
        val content = json.obj("content")!!
        return HeaderTab(
            json.string("__typename")!!,
            json.string("id")!!,
            json.string("titleJapanese")!!,
            json.string("titleEnglish")!!,
            json.string("kind")!!,
            HeaderTabContent(
                content.string("__typename")!!,
                content.string("pageKind"),
                content.obj("designPage")?.let { PageRef(it.string("id")!!) },
                content.obj("resourcePage")?.let { DesignPageData.ResourcePageRef(it.string("id")!!, it.string("name")!!) },
                content.string("url")?.let(::TicketDetails),
                content["isOpenExternalBrowser"] as Boolean?,
                content.string("collectionID"),
                content.string("collectionShopifyAPIID"),
                content.obj("product")?.let(::node),
                content.string("productShopifyID"),
            ),
        )
    }

    private fun block(json: Map<String, Any?>) = Block(
        json.string("__typename")!!,
        json.string("id")!!,
        json.string("title"),
        json["showsTitle"] as Boolean?,
        json.string("analyticsKey"),
        json.obj("collectionWithoutStorefrontAPIs")?.nodes()?.map(::node),
        json.string("collectionShopifyAPIID"),
        json.int("productDisplayRows"),
        json.int("productDisplayColumns"),
        json.int("productDisplayCount"),
        (json["imageRatio"] as Number?)?.toDouble(),
        json.obj("banners")?.nodes()?.map(::banner),
    )

    /**
     * Chooses the banner model by __typename. Only
     * MobileAppDesignPageBlockCarouselBannerDesignPage yields a MobileAppDesignPageCarouselBanner,
     * which requires designPage.id and analyticsKey. Any other type name yields a
     * CarouselBannerItem, whose link fields are all optional.
     */
    private fun banner(json: Map<String, Any?>): app.api.BannerBlock {
        val typename = json.string("__typename")!!
        val id = AnnouncementMasterId(json.string("id")!!)
        // Every banner kind needs an image with both id and url, so the image is read before the
        // branch.
        val image = json.obj("image")!!.let { Image2(AnnouncementMasterId(it.string("id")!!), TicketDetails(it.string("url")!!)) }
        if (typename == "MobileAppDesignPageBlockCarouselBannerDesignPage") {
            return MobileAppDesignPageCarouselBanner(typename, id, PageRef(json.obj("designPage")!!.string("id")!!), image, json.string("analyticsKey")!!)
        }
        return CarouselBannerItem(
            typename,
            id,
            image,
            json.string("kind"),
            json.string("url")?.let(::TicketDetails),
            json["isOpenExternalBrowser"] as Boolean?,
            json.obj("product")?.let(::node),
            json.string("collectionID"),
            json.string("collectionShopifyAPIID"),
            json.string("pageKind"),
            json.obj("resourcePage")?.let { PageRef(it.string("id")!!) },
            json.string("analyticsKey"),
        )
    }

    private fun node(json: Map<String, Any?>) = NodeShopifyApi(json.string("id")!!, json.string("shopifyAPIID")!!)

    /**
     * These helpers return null for an absent key or a JSON null, and throw ClassCastException
     * when the value has another type. nodes() reads the nodes list of a connection object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.obj(name: String) = this[name] as Map<String, Any?>?

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.nodes() = this["nodes"] as List<Map<String, Any?>>?

    private fun Map<String, Any?>.string(name: String) = this[name] as String?

    private fun Map<String, Any?>.int(name: String) = (this[name] as Number?)?.toInt()
}
