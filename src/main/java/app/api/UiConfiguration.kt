package app.api

import app.net.TicketDetails
import app.selections.types.SearchTypes

/**
 * App-wide UI switches (design.uiConfiguration). orderReturnExternalURL may be null.
 */
data class UiConfiguration(
    val id: String,
    val orderReturnExternalURL: TicketDetails?,
    val isAvailableCountriesSelectEnabled: Boolean,
    val isSearchBarDisplayed: Boolean,
    val searchTypes: List<SearchTypes>,
)
