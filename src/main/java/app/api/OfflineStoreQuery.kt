/*
 * Describes the query for one offline store by the offlineStoreID it carries: its details and
 * whether the customer marked it as a favourite. Apollo writes offlineStoreID as the single
 * variable and reads the answer through OfflineStoreDataAdapter. rootField() wraps the companion's
 * ROOT, the compiled form of the same selections, which the normalized cache walks. As a data
 * class, queries for the same id are equal.
 */
package app.api

import app.announcements.query.ref
import app.graphql.adapters2.OfflineStoreDataAdapter
import app.schema.QueryRootFields
import app.selections.SchemaHelpers
import app.selections.ShopifyOfflineStoreBrandFields
import app.selections.types.OfflineStoreType
import app.type.BooleanType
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
 * The offline store [offlineStoreID] (route OfflineStore): ShopifyOfflineStoreBrandFields and the
 * favourite button's OfflineStoreFavoriteButtonFragment. No document of it is in the code. Read into
 * OfflineStoreData.
 */
data class OfflineStoreQuery(val offlineStoreID: String) : Query<OfflineStoreData> {
    /**
     * Both fragments are defined after the operation in one string. The offlineStore field takes
     * the variable as its id argument.
     */
    override fun document(): String = "query OfflineStore(\$offlineStoreID: ID!) { viewer { id application { id mobileApp { id offlineStore(id: \$offlineStoreID) { __typename ...ShopifyOfflineStoreBrandFields ...OfflineStoreFavoriteButtonFragment } } } } }  fragment ShopifyOfflineStoreBrandFields on ShopifyOfflineStore { id name image { id url } brands { nodes { __typename id ... on ShopifyOfflineStoreBrand { id name image { id url } } } } phone zip address googleMapURL officeHour url1 url2 }  fragment OfflineStoreFavoriteButtonFragment on ShopifyOfflineStore { id isFavorite }"

    /**
     * The fixed operation id Apollo reads from this query.
     */
    override fun id(): String = "9ce024b549e557856f1267cd5fece7b0c57710d48e21193091076eedda703d21"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This name must match $offlineStoreID in document() and the name that ref points at in
        // ROOT.
        writer.name("offlineStoreID")
        writer.value(offlineStoreID)
    }

    override fun adapter(): Adapter<OfflineStoreData> = OfflineStoreDataAdapter

    /**
     * Wraps ROOT under data. In ROOT only isFavorite is added after
     * ShopifyOfflineStoreBrandFields.fields, because the document's brand-fields fragment already
     * selects id, the other field of OfflineStoreFavoriteButtonFragment.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    /**
     * Matches the operation name in document().
     */
    override fun name(): String = "OfflineStore"

    private companion object {
        /**
         * Must stay above ROOT: companion vals initialize top to bottom, and ROOT reads
         * storeArgument while it is built.
         */
        val storeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        /**
         * A function, so each level of ROOT gets its own id field.
         */
        fun id() = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()

        /** The root selections: viewer { id application { id mobileApp { id offlineStore(id:) { __typename fields isFavorite } } } }. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                id(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    id(),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        id(),
                        CompiledField.Builder("offlineStore", OfflineStoreType.type)
                            .arguments(listOf(CompiledArgument.Builder(storeArgument).value(ref(storeArgument, "definition", "offlineStoreID")).build()))
                            .selections(
                                listOf(CompiledField.Builder("__typename", SchemaHelpers.scalarField(StringType.type, "__typename", "name", "type")).build()) +
                                    ShopifyOfflineStoreBrandFields.fields +
                                    CompiledField.Builder("isFavorite", SchemaHelpers.scalarField(BooleanType.type, "isFavorite", "name", "type")).build(),
                            ).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }
}
