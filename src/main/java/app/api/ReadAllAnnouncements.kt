package app.api

/** The payload of updateAllShopifyAnnouncementsToAlreadyRead: the customer's unread count after it. */
data class ReadAllAnnouncements(
    val announcementUnreadCount: Int,
)
