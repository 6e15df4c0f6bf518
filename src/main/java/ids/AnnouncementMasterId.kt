package ids

/** The backend record id, as the checkout models import it. */
typealias AnnouncementMasterId = app.ids.AnnouncementMasterId
