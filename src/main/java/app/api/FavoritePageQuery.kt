/*
 * Describes a GraphQL query with no variables that reads the viewer's application and its mobile
 * app's product favorite type. The adapter and root field below let the client parse the reply
 * into FavoritePageData.
 */
package app.api

import com.apollographql.apollo.api.Adapter
import app.schema.QueryRootFields
import com.apollographql.apollo.api.json.JsonWriter
import app.announcements.query.FavoritePageSelections
import app.graphql.adapters2.FavoritePageQueryAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Query

class FavoritePageQuery : Query<FavoritePageData> {
    /**
     * The returned name differs from the class name and matches the operation name in document().
     */
    override fun name(): String = "GarrerexFavoritePage"

    override fun id(): String =
        "04b0ee974335d2f2e398aaa1ac44d887e0e5a9dc6e9a11c71d5b19322ba8313f"

    override fun document(): String =
        "query GarrerexFavoritePage { viewer { id application { id mobileApp { id productFavoriteSetting { favoriteType } } } } }"

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<FavoritePageData> = FavoritePageQueryAdapter.obj()

    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            QueryRootFields.type,
            null,
            emptyList(),
            emptyList(),
            FavoritePageSelections.root
        )
    }

    /**
     * With no fields, every instance equals every other one, and hashCode returns the class's hash
     * so that equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavoritePageQuery
    }

    override fun hashCode(): Int {
        return FavoritePageQuery::class.hashCode()
    }
}
