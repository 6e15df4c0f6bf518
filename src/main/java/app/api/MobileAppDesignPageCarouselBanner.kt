/*
 * Models a design page's carousel banner, holding its target page, its image, and an analyticsKey
 * exposed through Trackable.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.model.Trackable
import app.api.Image2 as BannerImage
import app.api.PageRef as DesignPage

data class MobileAppDesignPageCarouselBanner(
    override val __typename: String,
    override val id: AnnouncementMasterId,
    override val designPage: DesignPage,
    override val image: BannerImage,
    override val analyticsKey: String
) : BannerBlock, Trackable {
    /**
     * Log output names this type MobileAppDesignPageBlockCarouselBannerDesignPageNode, not the
     * class name.
     */
    override fun toString() =
        "MobileAppDesignPageBlockCarouselBannerDesignPageNode(__typename=${__typename}, id=$id, " +
            "designPage=$designPage, image=$image, analyticsKey=$analyticsKey)"
}
