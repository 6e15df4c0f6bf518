/*
 * Fetches one announcement by master id through Apollo. document() is the text sent to the server,
 * serializeVariables writes its single variable, rootField() restates the same tree as compiled
 * selections, and adapter() parses the reply. The announcement field itself is non-null, but only
 * the ShopifyAnnouncementText fragment selects fields, so any other announcement type comes back
 * with just __typename. mobileApp, customer and publishTime are not marked notNull in the tree,
 * matching the document.
 */
package app.announcements.query

import app.api.AnnouncementLink
import app.api.AnnouncementsData
import app.graphql.adapters2.AnnouncementAdapter
import app.graphql.adapters2.AnnouncementsDataAdapter
import app.schema.QueryRootFields
import app.schema.types.Announcement
import app.schema.types.AnnouncementContent
import app.schema.types.DateField
import app.selections.SchemaHelpers
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import schema.Application2
import schema.MobileApp
import schema.Viewer
import types.CustomerType

/**
 * The signed-in customer's announcement of one master id (what the announcement deep link names):
 * a text announcement's title, message and publish time.
 */
data class AnnouncementByMasterIdQuery(
    val announcementMasterID: String,
) : Query<AnnouncementsData<Any>> {
    /**
     * The variable is declared ID! and is passed to announcementByAnnouncementMasterID;
     * customerWithoutStorefrontAPI is aliased, so the response key is customer.
     */
    override fun document(): String = "query AnnouncementByMasterId(\$announcementMasterID: ID!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { id announcementByAnnouncementMasterID(announcementMasterID: \$announcementMasterID) { __typename ... on ShopifyAnnouncementText { id content { id title message } publishTime } } } } } } }"

    /**
     * Both id() and name() return the operation name as written in document().
     */
    override fun id(): String = "AnnouncementByMasterId"

    override fun name(): String = "AnnouncementByMasterId"

    /**
     * The ID! variable goes out as a plain JSON string through StringAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("announcementMasterID")
        StringAdapter.toJson(writer, customScalarAdapters, announcementMasterID)
    }

    /** The customer is read by AnnouncementAdapter, as an AnnouncementLink. */
    override fun adapter(): Adapter<AnnouncementsData<Any>> = AnnouncementsDataAdapter(AnnouncementAdapter).obj()

    /**
     * Mirrors document() field by field. The alias is kept through alias(), the argument is bound
     * to the announcementMasterID variable through masterIdArgument, and notNull() marks the
     * fields the document treats as required. If the document text changes, this tree must change
     * with it, since the server answers the document while Apollo walks this tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(listOf(
        CompiledField.Builder("viewer", Viewer.type.notNull()).selections(listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("application", Application2.type.notNull()).selections(listOf(
                CompiledField.Builder("id", IdType.type.notNull()).build(),
                CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                    CompiledField.Builder("id", IdType.type.notNull()).build(),
                    CompiledField.Builder("customerWithoutStorefrontAPI", CustomerType.type).alias("customer").selections(listOf(
                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                        CompiledField.Builder("announcementByAnnouncementMasterID", Announcement.type.notNull())
                            .arguments(listOf(CompiledArgument.Builder(masterIdArgument).value(CompiledVariable("announcementMasterID")).build()))
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                CompiledFragment.Builder("ShopifyAnnouncementText", listOf("ShopifyAnnouncementText")).selections(listOf(
                                    CompiledField.Builder("id", IdType.type.notNull()).build(),
                                    CompiledField.Builder("content", AnnouncementContent.type.notNull()).selections(listOf(
                                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                                        CompiledField.Builder("title", StringType.type.notNull()).build(),
                                        CompiledField.Builder("message", StringType.type.notNull()).build(),
                                    )).build(),
                                    CompiledField.Builder("publishTime", SchemaHelpers.scalarField(DateField.type, "publishTime", "name", "type")).build(),
                                )).build(),
                            )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )).build(),
    )).build()

    /**
     * Holds the argument definition once, shared by every rootField() call.
     */
    private companion object {
        val masterIdArgument = CompiledArgumentDefinition.Builder("announcementMasterID").build()
    }
}
