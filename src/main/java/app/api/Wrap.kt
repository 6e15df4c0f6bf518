package app.api

import app.ids.AnnouncementMasterId

/**
 * An id as the models' toString prints it: masked like AnnouncementMasterId.
 */
internal fun wrap(id: String): String = AnnouncementMasterId.mask(id)
