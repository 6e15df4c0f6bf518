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
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import app.track.core.CustomScalarAdapters
import app.track.core.FieldMappers
import app.track.core.ScalarAdapter

/**
 * Reads and writes a MemberCardStyle. All ten fields are required, and each nested object goes
 * through its own adapter wrapped in notNull, so a JSON null for any of them fails rather than
 * producing a null member.
 */
object ShopConfigAdapter : ScalarAdapter {

    /**
     * decode switches on positions in this list, so reordering or inserting a name shifts every
     * branch below. encode writes the keys in this same order.
     */
    val FIELD_NAMES = ListFactory.of(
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

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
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
        // Fields may arrive in any order, and a key seen twice keeps its last value. Any index
        // outside 0..9 ends the object and falls into the checks.
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                1 -> color = FieldMappers.notNull<Any>(ColorSettingAdapter).decode(reader, customScalarAdapters) as ColorSetting
                2 -> product = FieldMappers.notNull<Any>(ProductAdapter).decode(reader, customScalarAdapters) as Product
                3 -> memberCard = FieldMappers.notNull<Any>(MemberCardAdapter).decode(reader, customScalarAdapters) as MemberCard
                4 -> point = FieldMappers.notNull<Any>(PageConfigAdapter).decode(reader, customScalarAdapters) as PageConfig
                5 -> customerProfile = FieldMappers.notNull<Any>(CustomerProfileAdapter).decode(reader, customScalarAdapters) as CustomerProfile
                6 -> merchantSection = FieldMappers.notNull<Any>(MerchantSectionAdapter).decode(reader, customScalarAdapters) as MerchantSection
                7 -> cart = FieldMappers.notNull<Any>(CartAdapter).decode(reader, customScalarAdapters) as Cart
                8 -> login = FieldMappers.notNull<Any>(LoginSettingsAdapter).decode(reader, customScalarAdapters) as LoginSettings
                9 -> uiConfiguration = FieldMappers.notNull<Any>(UiConfigurationAdapter).decode(reader, customScalarAdapters) as UiConfiguration
                else -> {
                    // Checks run in declaration order, so when several fields are absent only the
                    // first one, starting from "id", is reported before the NullPointerException.
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (color == null) {
                        MissingFieldReporter.missingField(reader, "color")
                        throw NullPointerException()
                    }
                    if (product == null) {
                        MissingFieldReporter.missingField(reader, "product")
                        throw NullPointerException()
                    }
                    if (memberCard == null) {
                        MissingFieldReporter.missingField(reader, "memberCard")
                        throw NullPointerException()
                    }
                    if (point == null) {
                        MissingFieldReporter.missingField(reader, "point")
                        throw NullPointerException()
                    }
                    if (customerProfile == null) {
                        MissingFieldReporter.missingField(reader, "customerProfile")
                        throw NullPointerException()
                    }
                    if (merchantSection == null) {
                        MissingFieldReporter.missingField(reader, "merchantSection")
                        throw NullPointerException()
                    }
                    if (cart == null) {
                        MissingFieldReporter.missingField(reader, "cart")
                        throw NullPointerException()
                    }
                    if (login == null) {
                        MissingFieldReporter.missingField(reader, "login")
                        throw NullPointerException()
                    }
                    if (uiConfiguration == null) {
                        MissingFieldReporter.missingField(reader, "uiConfiguration")
                        throw NullPointerException()
                    }
                    // Every local was null-checked above, which lets the smart casts pass them as
                    // non-null constructor arguments.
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

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // Throws if value is null or is not a MemberCardStyle.
        val memberCardStyle = value as MemberCardStyle
        writer.name("id")
        // No writer.name("color") call follows. The "color" key goes in as the last argument here,
        // so the color value written next relies on this call having emitted that key.
        SchemaHelpers.writeStringPair(
            memberCardStyle.id, "value",
            writer, memberCardStyle.id, "color"
        )
        FieldMappers.notNull<Any>(ColorSettingAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.color
        )
        // From here on each nested field names itself explicitly before its adapter writes the
        // value.
        writer.name("product")
        FieldMappers.notNull<Any>(ProductAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.product
        )
        writer.name("memberCard")
        FieldMappers.notNull<Any>(MemberCardAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.memberCard
        )
        writer.name("point")
        FieldMappers.notNull<Any>(PageConfigAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.point
        )
        writer.name("customerProfile")
        FieldMappers.notNull<Any>(CustomerProfileAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.customerProfile
        )
        writer.name("merchantSection")
        FieldMappers.notNull<Any>(MerchantSectionAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.merchantSection
        )
        writer.name("cart")
        FieldMappers.notNull<Any>(CartAdapter).encode(writer, customScalarAdapters, memberCardStyle.cart)
        writer.name("login")
        FieldMappers.notNull<Any>(LoginSettingsAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.login
        )
        writer.name("uiConfiguration")
        FieldMappers.notNull<Any>(UiConfigurationAdapter).encode(
            writer,
            customScalarAdapters,
            memberCardStyle.uiConfiguration
        )
    }
}
