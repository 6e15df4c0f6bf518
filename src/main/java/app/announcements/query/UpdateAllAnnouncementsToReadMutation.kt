/*
 * Marks every announcement read through one mutation that takes no variables, and reads back a
 * non-null unread count. document, rootField and UpdateAllAnnouncementsToReadDataAdapter describe
 * the same single field with the same payload selection, so a change to the requested fields has
 * to be made in all three.
 */
package app.announcements.query

import app.api.UpdateAllAnnouncementsToReadData
import app.graphql.adapters2.UpdateAllAnnouncementsToReadDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import scalars.FloatType2

/**
 * Marks all of the signed-in customer's announcements read; answers with the unread count after it
 * (0).
 */
class UpdateAllAnnouncementsToReadMutation : Mutation<UpdateAllAnnouncementsToReadData> {
    /**
     * The operation name here matches id() and name(), and the mutation field takes no arguments.
     */
    override fun document(): String = "mutation UpdateAllAnnouncementsToRead { updateAllShopifyAnnouncementsToAlreadyRead { announcementUnreadCount } }"

    override fun id(): String = "UpdateAllAnnouncementsToRead"

    override fun name(): String = "UpdateAllAnnouncementsToRead"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // no variables
    }

    override fun adapter(): Adapter<UpdateAllAnnouncementsToReadData> = UpdateAllAnnouncementsToReadDataAdapter.obj()

    /**
     * The normalized cache walks the response by this tree: the payload is non-null, and
     * announcementUnreadCount is read as FloatType2.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder(name = "Mutation").build()).selections(listOf(
        CompiledField.Builder("updateAllShopifyAnnouncementsToAlreadyRead", ObjectType.Builder(name = "ReadAllAnnouncementsPayload").build().notNull())
            .selections(listOf(CompiledField.Builder("announcementUnreadCount", FloatType2.type.notNull()).build())).build(),
    )).build()

    /**
     * With no variables, any two instances are equal and share the class's hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == UpdateAllAnnouncementsToReadMutation::class.java

    override fun hashCode(): Int = UpdateAllAnnouncementsToReadMutation::class.hashCode()
}
