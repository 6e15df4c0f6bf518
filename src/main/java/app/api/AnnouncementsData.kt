package app.api

import com.apollographql.apollo.api.Query

/** The data of the Announcements and AnnouncementByMasterId queries: the path to the customer. */
data class AnnouncementsData<C : Any>(
    val viewer: CustomerPath<C>,
) : Query.Data
