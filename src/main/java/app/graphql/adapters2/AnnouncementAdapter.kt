package app.graphql.adapters2

import app.api.Announcement
import app.api.AnnouncementLink
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

/**
 * Reads an AnnouncementLink. Both fields are required, and the nested object uses
 * AnnouncementTypeAdapter.
 */
object AnnouncementAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "announcementByAnnouncementMasterID")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var announcementByAnnouncementMasterID: Announcement? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                // The wire key is "announcementByAnnouncementMasterID", but the value ends up in
                // the announcement property.
                1 -> announcementByAnnouncementMasterID = FieldMappers.notNull<Any>(AnnouncementTypeAdapter)
                    .decode(reader, customScalarAdapters) as Announcement
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // Reached only when the key was absent, because a JSON null already failed
                    // inside notNull.
                    if (announcementByAnnouncementMasterID == null) {
                        MissingFieldReporter.missingField(reader, "announcementByAnnouncementMasterID")
                        throw NullPointerException()
                    }
                    return AnnouncementLink(id, announcementByAnnouncementMasterID)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val announcementLink = value as AnnouncementLink
        writer.name("id")
        SchemaHelpers.writeStringPair(
            announcementLink.id, "value",
            writer,
            announcementLink.id,
            "announcementByAnnouncementMasterID"
        )
        FieldMappers.notNull<Any>(AnnouncementTypeAdapter).encode(
            writer,
            customScalarAdapters,
            announcementLink.announcement
        )
    }
}
