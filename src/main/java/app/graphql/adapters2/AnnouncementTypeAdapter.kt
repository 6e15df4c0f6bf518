/*
 * Converts one announcement read by master id between JSON and Announcement. fromJson walks the
 * fields with selectName, reading and discarding __typename. It opens the content object itself
 * because content has no adapter of its own, and it reads publishTime through InstantAdapter.
 * Every field must be present, or missingField fails the parse. toJson writes the same fields
 * back, with __typename fixed to the text kind.
 */
package app.graphql.adapters2

import app.api.Announcement
import app.api.Content
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the announcement of AnnouncementByMasterId: __typename, then the text
 * announcement's id, content { id title message } and publishTime, all required.
 */
object AnnouncementTypeAdapter : Adapter<Announcement> {
    val RESPONSE_NAMES = listOf("__typename", "id", "content", "publishTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Announcement {
        var id: String? = null
        var content: Content? = null
        var publishTime: kotlinx.datetime.Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The typename is read only to move past it; its value picks nothing here.
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    var contentId: String? = null
                    var title: String? = null
                    var message: String? = null
                    reader.beginObject()
                    while (true) {
                        // The content loop ends when selectName finds no more of these names,
                        // after which endObject closes content before the outer loop goes on.
                        when (reader.selectName(listOf("id", "title", "message"))) {
                            0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    reader.endObject()
                    // Each content field is checked here, so an incomplete content object fails as
                    // soon as it closes, naming the missing field.
                    content = Content(contentId ?: missingField(reader, "id"), title ?: missingField(reader, "title"), message ?: missingField(reader, "message"))
                }
                3 -> publishTime = InstantAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Announcement(
            id ?: missingField(reader, "id"),
            content ?: missingField(reader, "content"),
            publishTime ?: missingField(reader, "publishTime"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Announcement) {
        // Every announcement is written as ShopifyAnnouncementText, whatever __typename it was
        // read with.
        writer.name("__typename").value("ShopifyAnnouncementText")
        writer.name("id").value(value.id)
        writer.name("content").beginObject()
        writer.name("id").value(value.content.id)
        writer.name("title").value(value.content.title)
        writer.name("message").value(value.content.message)
        writer.endObject()
        writer.name("publishTime")
        InstantAdapter.toJson(writer, customScalarAdapters, value.publishTime)
    }
}
