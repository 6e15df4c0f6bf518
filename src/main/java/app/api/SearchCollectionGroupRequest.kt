/*
 * Fetches one released design collection group by id, together with its values, each of which is
 * either a sub-group or a collection. The query is sent by document() with the groupID variable
 * from serializeVariables. The response is decoded with kotlinx.serialization into the nested Data
 * classes, which follow the path viewer → application → mobileApp → releasedDesignCollectionGroup.
 * rootField() builds the matching compiled tree from the private ROOT list. That list reuses
 * ReleasedDesignGroupSelections for the values' nodes, so the document and ROOT must select the
 * same fields.
 */
package app.api

import app.announcements.query.ref
import app.schema.QueryRootFields
import app.selections.ReleasedDesignGroupSelections
import app.selections.SchemaHelpers
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import schema.Application2
import schema.MobileApp
import schema.Viewer

/** The released design collection group [groupId]: its name and its values, sub-groups and collections. */
data class SearchCollectionGroupRequest(val groupId: String) : Query<SearchCollectionGroupRequest.Data> {
    /**
     * Inline fragments on the two value types let one nodes list carry both kinds. __typename is
     * selected so the decoded Value can tell them apart.
     */
    override fun document(): String = "query SearchCollectionGroup(\$groupID: ID!) { viewer { id application { id mobileApp { id releasedDesignCollectionGroup(id: \$groupID) { id name values { nodes { __typename ... on ShopifyReleasedDesignCollectionGroupValueGroup { id shopifyReleasedDesignCollectionGroupID name } ... on ShopifyReleasedDesignCollectionGroupValueCollection { id collection { id shopifyAPIID title } } } } } } } } }"

    /**
     * The id is the same string as name(). There is no separate hash id for this query.
     */
    override fun id(): String = "SearchCollectionGroup"

    override fun name(): String = "SearchCollectionGroup"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The key must be exactly "groupID" to match the $groupID variable in document().
        writer.name("groupID").value(groupId)
    }

    /**
     * Decoding goes through Data's generated serializer, so the Kotlin classes below must match
     * the response's JSON shape field by field.
     */
    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    private companion object {
        // The definition of the id argument on releasedDesignCollectionGroup. ROOT binds it to the
        // groupID variable.
        val groupArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        // Builds a scalar leaf field with no arguments or sub-selections. It is used for every id
        // and name in ROOT.
        fun field(name: String, type: com.apollographql.apollo.api.CompiledNamedType) = CompiledField.Builder(name, SchemaHelpers.scalarField(type, name, "name", "type")).build()

        /** The root selections: the group's values are what ReleasedDesignGroupSelections selects. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                field("id", IdType.type),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    field("id", IdType.type),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        field("id", IdType.type),
                        CompiledField.Builder("releasedDesignCollectionGroup", ObjectType.Builder("ShopifyReleasedDesignCollectionGroup").build())
                            .arguments(listOf(CompiledArgument.Builder(groupArgument).value(ref(groupArgument, "definition", "groupID")).build()))
                            .selections(listOf(
                                field("id", IdType.type),
                                field("name", StringType.type),
                                CompiledField.Builder("values", ObjectType.Builder("ShopifyReleasedDesignCollectionGroupValues").build()).selections(listOf(
                                    CompiledField.Builder("nodes", SchemaHelpers.requiredListField(ObjectType.Builder("ShopifyReleasedDesignCollectionGroupValue").build(), "nodes", "name", "type"))
                                        .selections(ReleasedDesignGroupSelections.selections).build(),
                                )).build(),
                            )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }

    /**
     * Every level from viewer down to the group is non-null in Kotlin. Under
     * kotlinx.serialization, a null viewer, application, mobileApp or group in the response fails
     * decoding instead of producing an empty result.
     */
    @Serializable
    class Data(val viewer: Viewer) : Query.Data {
        @Serializable
        class Viewer(val application: Application)

        @Serializable
        class Application(val mobileApp: MobileApp)

        @Serializable
        class MobileApp(val releasedDesignCollectionGroup: Group)

        /**
         * Only id, name and values are kept from the group. The ids the document selects on the
         * levels above are not mapped into Data.
         */
        @Serializable
        class Group(val id: String, val name: String, val values: Values)

        /**
         * nodes keeps the server's order. A sub-group node fills
         * shopifyReleasedDesignCollectionGroupID and name, while a collection node fills
         * collection; the fields of the other kind stay at their null defaults.
         */
        @Serializable
        class Values(val nodes: List<Value>)

        /** A sub-group (its group id and name) or a collection. */
        @Serializable
        class Value(
            val __typename: String,
            val id: String,
            val shopifyReleasedDesignCollectionGroupID: String? = null,
            val name: String? = null,
            val collection: Collection? = null,
        )

        /**
         * Both the node id and shopifyAPIID are kept, because they are distinct ids of the same
         * collection.
         */
        @Serializable
        class Collection(val id: String, val shopifyAPIID: String, val title: String)
    }
}
