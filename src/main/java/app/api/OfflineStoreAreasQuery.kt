/*
 * Builds the query for one offline store brand's areas and the stores in each, keyed by the
 * brandID it carries. Apollo writes brandID as the only variable and hands the response to
 * OfflineStoreAreasDataAdapter. rootField() wraps the companion's ROOT tree, which repeats the
 * document's selections as compiled fields so the normalized cache can walk the same shape. Being
 * a data class, two queries for the same brandID are equal.
 */
package app.api

import app.announcements.query.ref
import app.graphql.adapters2.OfflineStoreAreasDataAdapter
import app.schema.AreaType
import app.schema.QueryRootFields
import app.schema.ShopifyOfflineStoreAreaConnectionType
import app.schema.ShopifyOfflineStoreConnectionType
import app.schema.ShopifyOfflineStoreNodeType
import app.selections.SchemaHelpers
import app.selections.ShopifyOfflineStoreBrandFields
import app.selections.types.OfflineStoreType
import app.type.IdType
import app.type.StringType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import schema.Application2
import schema.MobileApp
import schema.Viewer

/**
 * The areas of the offline store brand [brandID] (route OfflineStoreAreas), each with the brand's
 * stores there as ShopifyOfflineStoreBrandFields selects them. No document of it is in the code.
 * Read into OfflineStoreAreasData.
 */
data class OfflineStoreAreasQuery(val brandID: String) : Query<OfflineStoreAreasData> {
    /**
     * The escaped dollar signs keep $brandID as literal text. The fragment follows the operation
     * in the same string, so the spread inside the offlineStores nodes resolves.
     */
    override fun document(): String = "query OfflineStoreAreas(\$brandID: ID!) { viewer { id application { id mobileApp { id offlineStoreBrand(id: \$brandID) { id name areas { nodes { id name offlineStores { nodes { __typename ...ShopifyOfflineStoreBrandFields } } } } } } } } }  fragment ShopifyOfflineStoreBrandFields on ShopifyOfflineStore { id name image { id url } brands { nodes { __typename id ... on ShopifyOfflineStoreBrand { id name image { id url } } } } phone zip address googleMapURL officeHour url1 url2 }"

    /**
     * The fixed operation id Apollo reads from this query.
     */
    override fun id(): String = "340da179cf5e279b05f5a521572041408d652b48ee971ed927b513946490053f"

    /**
     * Writes brandID under the name the document declares. There are no defaults, so
     * withDefaultValues changes nothing.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("brandID")
        // brandID is written as a plain string, which the document takes as its ID! variable.
        writer.value(brandID)
    }

    /**
     * Used as is, without the obj() wrapping that some of the other queries apply.
     */
    override fun adapter(): Adapter<OfflineStoreAreasData> = OfflineStoreAreasDataAdapter

    /**
     * Wraps ROOT under the data field. ROOT is built once in the companion and shared by every
     * instance.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    /**
     * Matches the operation name in document().
     */
    override fun name(): String = "OfflineStoreAreas"

    private companion object {
        /**
         * Must stay declared above ROOT: companion vals initialize top to bottom, and ROOT reads
         * brandArgument while it is built.
         */
        val brandArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        /**
         * A function rather than a val, so each level of ROOT that selects id gets its own field
         * object.
         */
        fun id() = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()

        /**
         * Used for both the brand's name and each area's name.
         */
        fun name() = CompiledField.Builder("name", SchemaHelpers.scalarField(StringType.type, "name", "name", "type")).build()

        /** The root selections: viewer { id application { id mobileApp { id offlineStoreBrand(id:) { id name areas { nodes { id name offlineStores } } } } } }. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                id(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    id(),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        id(),
                        CompiledField.Builder("offlineStoreBrand", ShopifyOfflineStoreNodeType.type)
                            .arguments(listOf(CompiledArgument.Builder(brandArgument).value(ref(brandArgument, "definition", "brandID")).build()))
                            .selections(listOf(
                                id(),
                                name(),
                                CompiledField.Builder("areas", SchemaHelpers.nullableField(ShopifyOfflineStoreAreaConnectionType.type, "areas", "name", "type"))
                                    .selections(listOf(
                                        CompiledField.Builder("nodes", SchemaHelpers.requiredListField(AreaType.type, "nodes", "name", "type")).selections(listOf(
                                            id(),
                                            name(),
                                            CompiledField.Builder("offlineStores", SchemaHelpers.nullableField(ShopifyOfflineStoreConnectionType.type, "offlineStores", "name", "type"))
                                                .selections(listOf(
                                                    CompiledField.Builder("nodes", SchemaHelpers.requiredListField(OfflineStoreType.type, "nodes", "name", "type"))
                                                        .selections(listOf(CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build()) + ShopifyOfflineStoreBrandFields.fields)
                                                        .build(),
                                                )).build(),
                                        )).build(),
                                    )).build(),
                            )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }
}
