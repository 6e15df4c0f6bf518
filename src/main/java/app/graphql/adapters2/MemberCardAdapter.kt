/*
 * Converts design.memberCard to MemberCard and back, with eleven fields: an id, a provider kind, a
 * message, six display flags and two rank names. fromJson fills one slot per field by its index in
 * RESPONSE_NAMES and requires every slot through missingField when the object ends. toJson writes
 * the fields back in the same order, turning the provider kind back into its raw string.
 */
package app.graphql.adapters2

import app.api.MemberCard
import app.selections.types.MemberIdProviderKindType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.memberCard; every field is
 * required.
 */
object MemberCardAdapter : Adapter<MemberCard> {
    /**
     * Indices run from 0 to 10, and each must equal its branch number in fromJson; index 7, for
     * example, is isDisplayedCustomerPointMultiplier, so inserting a name before it shifts every
     * later branch.
     */
    val RESPONSE_NAMES = listOf("id", "memberIDProviderKind", "displayMessage", "isDisplayed", "isDisplayedCustomerPoint", "isDisplayedExpiresPoint", "isDisplayedCustomerRank", "isDisplayedCustomerPointMultiplier", "isDisplayedFavorite", "displayedCustomerRankNameEnglish", "displayedCustomerRankNameJapanese")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemberCard {
        var id: String? = null
        // Held as the enum type rather than the string the response carries; the conversion
        // happens as the value is read.
        var memberIDProviderKind: MemberIdProviderKindType? = null
        var displayMessage: String? = null
        var isDisplayed: Boolean? = null
        var isDisplayedCustomerPoint: Boolean? = null
        var isDisplayedExpiresPoint: Boolean? = null
        var isDisplayedCustomerRank: Boolean? = null
        var isDisplayedCustomerPointMultiplier: Boolean? = null
        var isDisplayedFavorite: Boolean? = null
        var displayedCustomerRankNameEnglish: String? = null
        var displayedCustomerRankNameJapanese: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The field arrives as a string, and safeValueOf maps it to
                // MemberIdProviderKindType; toJson turns it back with rawValue.
                1 -> memberIDProviderKind = MemberIdProviderKindType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                2 -> displayMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                // The six flags at indices 3 to 8 are all read with BooleanAdapter and are all
                // required; none falls back to false when absent.
                3 -> isDisplayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isDisplayedCustomerPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isDisplayedExpiresPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> isDisplayedCustomerRank = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isDisplayedCustomerPointMultiplier = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> isDisplayedFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The English and Japanese rank names are separate required strings; neither is
                // derived from the other.
                9 -> displayedCustomerRankNameEnglish = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> displayedCustomerRankNameJapanese = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, so they must match the MemberCard constructor's parameter
        // order. A single absent key, such as isDisplayedFavorite, makes missingField throw, and
        // no MemberCard is built.
        return MemberCard(
            id ?: missingField(reader, "id"),
            memberIDProviderKind ?: missingField(reader, "memberIDProviderKind"),
            displayMessage ?: missingField(reader, "displayMessage"),
            isDisplayed ?: missingField(reader, "isDisplayed"),
            isDisplayedCustomerPoint ?: missingField(reader, "isDisplayedCustomerPoint"),
            isDisplayedExpiresPoint ?: missingField(reader, "isDisplayedExpiresPoint"),
            isDisplayedCustomerRank ?: missingField(reader, "isDisplayedCustomerRank"),
            isDisplayedCustomerPointMultiplier ?: missingField(reader, "isDisplayedCustomerPointMultiplier"),
            isDisplayedFavorite ?: missingField(reader, "isDisplayedFavorite"),
            displayedCustomerRankNameEnglish ?: missingField(reader, "displayedCustomerRankNameEnglish"),
            displayedCustomerRankNameJapanese ?: missingField(reader, "displayedCustomerRankNameJapanese"),
        )
    }

    /**
     * Writes names and values only, in RESPONSE_NAMES order; the surrounding object comes from the
     * obj() wrapper of whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemberCard) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("memberIDProviderKind")
        StringAdapter.toJson(writer, customScalarAdapters, value.memberIDProviderKind.rawValue)
        writer.name("displayMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayMessage)
        writer.name("isDisplayed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayed)
        writer.name("isDisplayedCustomerPoint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayedCustomerPoint)
        writer.name("isDisplayedExpiresPoint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayedExpiresPoint)
        writer.name("isDisplayedCustomerRank")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayedCustomerRank)
        writer.name("isDisplayedCustomerPointMultiplier")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayedCustomerPointMultiplier)
        writer.name("isDisplayedFavorite")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayedFavorite)
        writer.name("displayedCustomerRankNameEnglish")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayedCustomerRankNameEnglish)
        writer.name("displayedCustomerRankNameJapanese")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayedCustomerRankNameJapanese)
    }
}
