package app.api

data class UpdateAllAnnouncementsToReadData(
    val updateAllShopifyAnnouncementsToAlreadyRead: ReadAllAnnouncements
) : T4.D_2 {
    /**
     * Printed name is Data, the same as ViewerData2's.
     */
    override fun toString() =
        "Data(updateAllShopifyAnnouncementsToAlreadyRead=$updateAllShopifyAnnouncementsToAlreadyRead)"
}
