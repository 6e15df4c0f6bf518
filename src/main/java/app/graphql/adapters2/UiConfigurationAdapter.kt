/*
 * Streams design.uiConfiguration into UiConfiguration. fromJson reads fields by their position in
 * RESPONSE_NAMES and collects them in nullable locals. It then throws through missingField for any
 * required one it did not see. toJson writes the same five keys in the same order and turns search
 * types back into raw strings.
 */
package app.graphql.adapters2

import app.api.UiConfiguration
import app.net.TicketDetails
import app.scalar.CustomScalarAdapter
import app.selections.types.SearchTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.uiConfiguration; only
 * orderReturnExternalURL may be null.
 */
object UiConfigurationAdapter : Adapter<UiConfiguration> {
    /**
     * Index order here must match the numbered branches of fromJson's when.
     */
    val RESPONSE_NAMES = listOf("id", "orderReturnExternalURL", "isAvailableCountriesSelectEnabled", "isSearchBarDisplayed", "searchTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiConfiguration {
        var id: String? = null
        var orderReturnExternalURL: TicketDetails? = null
        var isAvailableCountriesSelectEnabled: Boolean? = null
        var isSearchBarDisplayed: Boolean? = null
        var searchTypes: List<SearchTypes>? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Wrapped with nullable() so a JSON null is accepted; this is also the one field
                // passed on without a missingField check, so an absent key gives null too.
                1 -> orderReturnExternalURL = CustomScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> isAvailableCountriesSelectEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isSearchBarDisplayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Reads a list of strings and maps each through SearchTypes.safeValueOf; an empty
                // JSON list gives an empty list, which still counts as present.
                4 -> searchTypes = StringAdapter.list().fromJson(reader, customScalarAdapters).map { SearchTypes.safeValueOf(it) }
                else -> break
            }
        }
        // Arguments are positional, in UiConfiguration's parameter order.
        return UiConfiguration(
            id ?: missingField(reader, "id"),
            orderReturnExternalURL,
            isAvailableCountriesSelectEnabled ?: missingField(reader, "isAvailableCountriesSelectEnabled"),
            isSearchBarDisplayed ?: missingField(reader, "isSearchBarDisplayed"),
            searchTypes ?: missingField(reader, "searchTypes"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiConfiguration) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("orderReturnExternalURL")
        CustomScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.orderReturnExternalURL)
        writer.name("isAvailableCountriesSelectEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailableCountriesSelectEnabled)
        writer.name("isSearchBarDisplayed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSearchBarDisplayed)
        writer.name("searchTypes")
        // Each SearchTypes is written as its rawValue, the form fromJson reads back through
        // safeValueOf.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.searchTypes.map { it.rawValue })
    }
}
