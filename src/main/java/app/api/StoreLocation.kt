/*
 * Models a store with a required name and brands, plus an optional image, contact, address, map,
 * hours and two links.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails

data class StoreLocation(
    val __typename: String,
    val id: AnnouncementMasterId,
    val name: String,
    val image: Image2?,
    val brands: Brands,
    val phone: String?,
    val zip: String?,
    val address: String?,
    val googleMapURL: TicketDetails?,
    val officeHour: String?,
    val url1: TicketDetails?,
    val url2: TicketDetails?
) {
    /**
     * Prints as Node, the same label TitledLink uses, so only the fields tell the two apart.
     */
    override fun toString() =
        "Node(__typename=${__typename}, id=$id, name=$name, image=$image, brands=$brands, phone=$phone, " +
            "zip=$zip, address=$address, googleMapURL=$googleMapURL, officeHour=$officeHour, " +
            "url1=$url1, url2=$url2)"
}
