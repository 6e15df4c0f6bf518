package app.api

import app.ids.AnnouncementMasterId

/** An id as the models print it, in the form of its wrapper type: "AnnouncementMasterId(value=...)". */
fun wrap(id: String): String = AnnouncementMasterId.mask(id)
