package app.api

import app.ids.AnnouncementMasterId
import app.api.Image2 as BannerImage

/**
 * One banner of a carousel banner block. designPage is the design page a design page banner opens;
 * it is null for the other kinds.
 */
interface BannerBlock {
    val __typename: String
    val id: AnnouncementMasterId
    val designPage: PageRef?
    val image: BannerImage
}
