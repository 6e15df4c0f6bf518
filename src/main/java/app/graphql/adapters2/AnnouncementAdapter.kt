/*
 * Converts between a JSON object with the keys "id" and "announcementByAnnouncementMasterID" and
 * an AnnouncementLink, handing the nested announcement to AnnouncementTypeAdapter through obj().
 * fromJson collects both keys in any order and checks that each was seen before it builds the
 * result. toJson writes them back in list order. Neither method opens or closes the surrounding
 * object, so the caller must already be inside it.
 */
package app.graphql.adapters2

import app.api.Announcement
import app.api.AnnouncementLink
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter

object AnnouncementAdapter : Adapter<Any> {

    val FIELD_NAMES = ListFactory.of("id", "announcementByAnnouncementMasterID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var announcementByAnnouncementMasterID: Announcement? = null
        while (true) {
            // Apollo's selectName skips keys that are not in FIELD_NAMES and returns -1 at the end
            // of the object, which sends control to the else branch. If a key repeats, the later
            // value overwrites the earlier one.
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                1 -> announcementByAnnouncementMasterID = AnnouncementTypeAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    // Reached only when the key was absent, because a JSON null already failed
                    // inside obj().
                    if (announcementByAnnouncementMasterID == null) {
                        MissingFieldReporter.missingField(reader, "announcementByAnnouncementMasterID")
                        throw NullPointerException()
                    }
                    return AnnouncementLink(id, announcementByAnnouncementMasterID)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val announcementLink = value as AnnouncementLink
        writer.name("id")
        // The nested key gets no writer.name call of its own. Its name is passed as the last
        // argument of writeStringPair, and obj() then writes the announcement object right after
        // it.
        SchemaHelpers.writeStringPair(
            announcementLink.id, "value",
            writer,
            announcementLink.id,
            "announcementByAnnouncementMasterID"
        )
        AnnouncementTypeAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            announcementLink.announcement
        )
    }
}
