/*
 * Converts a MemberCardStyle to and from a ten-key JSON object, reading the string id itself and
 * delegating each of the nine nested objects to its own adapter. fromJson collects values into
 * locals as selectName matches keys in any order, skipping unlisted keys. Only after -1 signals
 * the end of the object does it validate and construct the result. toJson emits the keys one after
 * another. The adapter works inside an object the caller has already opened, the way obj() opens
 * one for each nested adapter here.
 */
package app.graphql.adapters2

import app.api.Cart
import app.api.ColorSetting
import app.api.CustomerProfile
import app.api.LoginSettings
import app.api.MemberCard
import app.api.MemberCardStyle
import app.api.MerchantSection
import app.api.PageConfig
import app.api.Product
import app.api.UiConfiguration
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes a MemberCardStyle. All ten fields are required, and each nested object goes
 * through its own adapter wrapped in obj(), so a JSON null for any of them fails rather than
 * producing a null member.
 */
object ShopConfigAdapter : Adapter<Any?> {

    /**
     * fromJson switches on positions in this list, so reordering or inserting a name shifts every
     * branch below. toJson writes the keys in this same order.
     */
    val FIELD_NAMES = listOf(
        "id",
        "color",
        "product",
        "memberCard",
        "point",
        "customerProfile",
        "merchantSection",
        "cart",
        "login",
        "uiConfiguration"
    )

    /**
     * The return type is the non-null Any although the adapter is declared over Any?. Every path
     * either returns a MemberCardStyle or throws, so this method never yields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Each local stays null until its key is read. Since the obj() readers do not hand back
        // null, a null here at the end means the key never appeared.
        var id: String? = null
        var color: ColorSetting? = null
        var product: Product? = null
        var memberCard: MemberCard? = null
        var point: PageConfig? = null
        var customerProfile: CustomerProfile? = null
        var merchantSection: MerchantSection? = null
        var cart: Cart? = null
        var login: LoginSettings? = null
        var uiConfiguration: UiConfiguration? = null
        while (true) {
            // Example: for {"cart":{...},"id":"s1",...} selectName returns 7 first and the cart
            // branch runs, then 0 for id. A second "cart" key would replace the first value.
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // Each cast assumes the nested adapter returns exactly the listed type. A
                // different type throws ClassCastException before any missing-field check runs.
                1 -> color = ColorSettingAdapter.obj().fromJson(reader, customScalarAdapters) as ColorSetting
                2 -> product = ProductAdapter.obj().fromJson(reader, customScalarAdapters) as Product
                3 -> memberCard = MemberCardAdapter.obj().fromJson(reader, customScalarAdapters) as MemberCard
                // The "point" key is stored as a PageConfig read by PageConfigAdapter.
                4 -> point = PageConfigAdapter.obj().fromJson(reader, customScalarAdapters) as PageConfig
                5 -> customerProfile = CustomerProfileAdapter.obj().fromJson(reader, customScalarAdapters) as CustomerProfile
                6 -> merchantSection = MerchantSectionAdapter.obj().fromJson(reader, customScalarAdapters) as MerchantSection
                7 -> cart = CartAdapter.obj().fromJson(reader, customScalarAdapters) as Cart
                8 -> login = LoginSettingsAdapter.obj().fromJson(reader, customScalarAdapters) as LoginSettings
                9 -> uiConfiguration = UiConfigurationAdapter.obj().fromJson(reader, customScalarAdapters) as UiConfiguration
                else -> {
                    // Checks run in declaration order, so when several fields are absent only the
                    // first one, starting from "id", is reported: missingField throws.
                    if (id == null) {
                        missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (color == null) {
                        missingField(reader, "color")
                        throw NullPointerException()
                    }
                    if (product == null) {
                        missingField(reader, "product")
                        throw NullPointerException()
                    }
                    if (memberCard == null) {
                        missingField(reader, "memberCard")
                        throw NullPointerException()
                    }
                    if (point == null) {
                        missingField(reader, "point")
                        throw NullPointerException()
                    }
                    if (customerProfile == null) {
                        missingField(reader, "customerProfile")
                        throw NullPointerException()
                    }
                    if (merchantSection == null) {
                        missingField(reader, "merchantSection")
                        throw NullPointerException()
                    }
                    // Example: if "cart" and "login" are both absent, this check fails first, so
                    // the error names "cart" and the login check never runs.
                    if (cart == null) {
                        missingField(reader, "cart")
                        throw NullPointerException()
                    }
                    if (login == null) {
                        missingField(reader, "login")
                        throw NullPointerException()
                    }
                    if (uiConfiguration == null) {
                        missingField(reader, "uiConfiguration")
                        throw NullPointerException()
                    }
                    // The arguments are positional, so their order must match MemberCardStyle's
                    // constructor parameters. After the checks above, every argument is smart-cast
                    // to non-null.
                    return MemberCardStyle(
                        id,
                        color,
                        product,
                        memberCard,
                        point,
                        customerProfile,
                        merchantSection,
                        cart,
                        login,
                        uiConfiguration
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // Although the parameter is Any?, a null value or a value that is not a MemberCardStyle
        // fails this cast, so toJson needs a populated MemberCardStyle.
        val memberCardStyle = value as MemberCardStyle
        writer.name("id")
        // There is no separate writer.name("color") call. "color" reaches the writer only as the
        // last argument here, and the color object follows directly. From "product" on, each key
        // is named explicitly before its adapter writes the value.
        SchemaHelpers.writeStringPair(
            memberCardStyle.id, "value",
            writer, memberCardStyle.id, "color"
        )
        ColorSettingAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.color
        )
        writer.name("product")
        ProductAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.product
        )
        writer.name("memberCard")
        MemberCardAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.memberCard
        )
        writer.name("point")
        PageConfigAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.point
        )
        writer.name("customerProfile")
        CustomerProfileAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.customerProfile
        )
        writer.name("merchantSection")
        MerchantSectionAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.merchantSection
        )
        writer.name("cart")
        CartAdapter.obj().toJson(writer, customScalarAdapters, memberCardStyle.cart)
        writer.name("login")
        LoginSettingsAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.login
        )
        writer.name("uiConfiguration")
        // uiConfiguration is the last key written. Nothing here closes the object; that is left to
        // whatever wrapper opened it.
        UiConfigurationAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            memberCardStyle.uiConfiguration
        )
    }
}
