/*
 * Converts the mobile app object of the GarrerexApp response to MobileApp2 and back. fromJson
 * keeps a nullable slot for each of the fourteen names, fills a slot when selectName reports its
 * index, and hands nested objects to their own adapters wrapped by obj(). When the object ends,
 * every slot except customer goes through missingField. toJson writes the same names in the same
 * order, unwrapping id and mode to their strings.
 */
package app.graphql.adapters2

import app.api.ColorModel
import app.api.Customer
import app.api.DesignFavoriteSetting
import app.api.DesignLimitCartAddProductVariant
import app.api.DesignProductRecommendation
import app.api.DesignSignup
import app.api.FooterColor
import app.api.FooterTabs
import app.api.LocalizedLabels
import app.api.MemberCardStyle
import app.api.MobileApp2
import app.ids.AnnouncementMasterId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import schema.AppMode

/**
 * Reads and writes the fields the GarrerexApp query selects on the mobile app; only customer may be
 * null. footerTabs is selected by two fragments and arrives once.
 */
object MobileApp2Adapter : Adapter<MobileApp2> {
    /**
     * Each name's index is a when branch in fromJson, from 0 for __typename up to 13 for header;
     * inserting a name means renumbering every later branch.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "mode", "isInstalled", "customer", "footerTabs", "design", "designButton", "designProductRecommendation", "designSignup", "designLimitCartAddProductVariant", "designFavoriteSetting", "footerColor", "header")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileApp2 {
        var __typename: String? = null
        // id and mode are held as typed values although the response carries strings; both are
        // converted on read and converted back in toJson.
        var id: AnnouncementMasterId? = null
        var mode: AppMode? = null
        var isInstalled: Boolean? = null
        // customer is the only slot passed to the constructor as is, so a missing or null customer
        // gives a MobileApp2 with a null customer instead of an error.
        var customer: Customer? = null
        var footerTabs: FooterTabs? = null
        var design: MemberCardStyle? = null
        var designButton: LocalizedLabels? = null
        var designProductRecommendation: DesignProductRecommendation? = null
        var designSignup: DesignSignup? = null
        var designLimitCartAddProductVariant: DesignLimitCartAddProductVariant? = null
        var designFavoriteSetting: DesignFavoriteSetting? = null
        var footerColor: FooterColor? = null
        var header: ColorModel? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The string is wrapped in AnnouncementMasterId here and unwrapped with .value
                // when written, so the JSON form stays a plain string.
                1 -> id = AnnouncementMasterId(StringAdapter.fromJson(reader, customScalarAdapters))
                // AppMode.safeValueOf maps the raw string to the enum; toJson writes rawValue
                // back.
                2 -> mode = AppMode.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                3 -> isInstalled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null through as null before CustomerAdapter sees it;
                // without that wrapper, a null value would reach the object reading done by obj().
                4 -> customer = CustomerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> footerTabs = FooterTabsAdapter.obj().fromJson(reader, customScalarAdapters)
                // The result of ShopConfigAdapter is cast to MemberCardStyle, so the cast throws
                // if that adapter yields another type; toJson passes design back to the same
                // adapter.
                6 -> design = ShopConfigAdapter.obj().fromJson(reader, customScalarAdapters) as MemberCardStyle
                7 -> designButton = LocalizedLabelsAdapter.obj().fromJson(reader, customScalarAdapters)
                8 -> designProductRecommendation = DesignProductRecommendationAdapter.obj().fromJson(reader, customScalarAdapters)
                9 -> designSignup = DesignSignupAdapter.obj().fromJson(reader, customScalarAdapters)
                10 -> designLimitCartAddProductVariant = DesignLimitCartAddProductVariantAdapter.obj().fromJson(reader, customScalarAdapters)
                11 -> designFavoriteSetting = DesignFavoriteSettingAdapter.obj().fromJson(reader, customScalarAdapters)
                12 -> footerColor = FooterColorAdapter.obj().fromJson(reader, customScalarAdapters)
                13 -> header = ColorModelAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional and must follow the MobileApp2 constructor's order; an absent
        // required key, such as header, makes missingField throw, and no model is built.
        return MobileApp2(
            __typename ?: missingField(reader, "__typename"),
            id ?: missingField(reader, "id"),
            mode ?: missingField(reader, "mode"),
            isInstalled ?: missingField(reader, "isInstalled"),
            customer,
            footerTabs ?: missingField(reader, "footerTabs"),
            design ?: missingField(reader, "design"),
            designButton ?: missingField(reader, "designButton"),
            designProductRecommendation ?: missingField(reader, "designProductRecommendation"),
            designSignup ?: missingField(reader, "designSignup"),
            designLimitCartAddProductVariant ?: missingField(reader, "designLimitCartAddProductVariant"),
            designFavoriteSetting ?: missingField(reader, "designFavoriteSetting"),
            footerColor ?: missingField(reader, "footerColor"),
            header ?: missingField(reader, "header"),
        )
    }

    /**
     * Writes only names and values; whoever wraps this adapter opens the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileApp2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id.value)
        writer.name("mode")
        StringAdapter.toJson(writer, customScalarAdapters, value.mode.rawValue)
        writer.name("isInstalled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isInstalled)
        writer.name("customer")
        // The nullable() wrapper writes a null customer as a JSON null rather than passing null to
        // CustomerAdapter.
        CustomerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
        writer.name("footerTabs")
        FooterTabsAdapter.obj().toJson(writer, customScalarAdapters, value.footerTabs)
        writer.name("design")
        ShopConfigAdapter.obj().toJson(writer, customScalarAdapters, value.design)
        writer.name("designButton")
        LocalizedLabelsAdapter.obj().toJson(writer, customScalarAdapters, value.designButton)
        writer.name("designProductRecommendation")
        DesignProductRecommendationAdapter.obj().toJson(writer, customScalarAdapters, value.designProductRecommendation)
        writer.name("designSignup")
        DesignSignupAdapter.obj().toJson(writer, customScalarAdapters, value.designSignup)
        writer.name("designLimitCartAddProductVariant")
        DesignLimitCartAddProductVariantAdapter.obj().toJson(writer, customScalarAdapters, value.designLimitCartAddProductVariant)
        writer.name("designFavoriteSetting")
        DesignFavoriteSettingAdapter.obj().toJson(writer, customScalarAdapters, value.designFavoriteSetting)
        writer.name("footerColor")
        FooterColorAdapter.obj().toJson(writer, customScalarAdapters, value.footerColor)
        writer.name("header")
        ColorModelAdapter.obj().toJson(writer, customScalarAdapters, value.header)
    }
}
