/*
 * Describes the query for all offline store brands of the app, which takes no variables. The
 * response is read through OfflineStoreBrandsDataAdapter. rootField() lets the cache walk the same
 * viewer, application, mobileApp and offlineStoreBrands path that the document spells out. The
 * companion's ROOT is built once and shared by every instance.
 */
package app.api

import app.graphql.adapters2.OfflineStoreBrandsDataAdapter
import app.schema.QueryRootFields
import app.schema.ShopifyOfflineStoreBrandConnectionType
import app.schema.ShopifyOfflineStoreNodeType
import app.selections.ImageSelections
import app.selections.SchemaHelpers
import app.type.IdType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import schema.Application2
import schema.MobileApp
import schema.Viewer

/**
 * The app's offline store brands (route OfflineStoreBrands). No document of it is in the code: this
 * one selects for each brand what ImageSelections holds (id, name, image). Read into OfflineStoreBrandsData.
 */
class OfflineStoreBrandsQuery : Query<OfflineStoreBrandsData> {
    /**
     * The nodes selection here and ImageSelections.root, used in ROOT, must list the same fields.
     * The cache reads by ROOT what the server answers to this text.
     */
    override fun document(): String = "query OfflineStoreBrands { viewer { id application { id mobileApp { id offlineStoreBrands { nodes { id name image { id url } } } } } } }"

    override fun id(): String = "656a1c6db2830999cb81b208d598a54eb1cb860b916d90075d367c67861f48a4"

    /**
     * Empty because the document declares no variables, whatever withDefaultValues is.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * Used as is, without obj().
     */
    override fun adapter(): Adapter<OfflineStoreBrandsData> = OfflineStoreBrandsDataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).selections(ROOT).build()

    /**
     * Matches the operation name in document().
     */
    override fun name(): String = "OfflineStoreBrands"

    private companion object {
        /**
         * A function, so each level of ROOT gets its own id field.
         */
        fun id() = CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build()

        /** The root selections: viewer { id application { id mobileApp { id offlineStoreBrands { nodes } } } }. */
        val ROOT = listOf(
            CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(listOf(
                id(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(listOf(
                    id(),
                    CompiledField.Builder("mobileApp", MobileApp.type).selections(listOf(
                        id(),
                        CompiledField.Builder("offlineStoreBrands", SchemaHelpers.nullableField(ShopifyOfflineStoreBrandConnectionType.type, "offlineStoreBrands", "name", "type"))
                            .selections(listOf(
                                CompiledField.Builder("nodes", SchemaHelpers.requiredListField(ShopifyOfflineStoreNodeType.type, "nodes", "name", "type"))
                                    .selections(ImageSelections.root).build(),
                            )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )
    }
}
