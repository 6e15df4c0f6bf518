/*
 * Serves as the Apollo mutation Data holding the result of marking every announcement as already
 * read.
 */
package app.api

data class UpdateAllAnnouncementsToReadData(
    val updateAllShopifyAnnouncementsToAlreadyRead: ReadAllAnnouncements
) : com.apollographql.apollo.api.Mutation.Data {
    override fun toString() =
        "Data(updateAllShopifyAnnouncementsToAlreadyRead=$updateAllShopifyAnnouncementsToAlreadyRead)"
}
