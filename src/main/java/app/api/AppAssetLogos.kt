/*
 * Holds an asset id and two optional logo values, and toString prints the id only after passing it
 * through AnnouncementMasterId.mask.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails

data class AppAssetLogos(
  val id: String,
  val appLogoURL: TicketDetails?,
  val appLogoRedirectURL: TicketDetails?,
) {
    override fun toString() = "AppAsset(id=${AnnouncementMasterId.mask(id)}, appLogoURL=$appLogoURL, appLogoRedirectURL=$appLogoRedirectURL)"
}
