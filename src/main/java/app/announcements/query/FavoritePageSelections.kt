/*
 * Builds the compiled selection tree of the favorite page query, which reads only the mobile app's
 * favorite type setting beneath viewer, application and mobileApp.
 */
package app.announcements.query

import app.schema.FavoriteType
import app.selections.SchemaHelpers
import app.selections.types.ProductFavoriteSettingType
import app.type.IdType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import schema.Application2
import schema.MobileApp
import schema.Viewer

/**
 * The root selections of the GarrerexFavoritePage query, as its document reads:
 * viewer { id application { id mobileApp { id productFavoriteSetting { favoriteType } } } }.
 */
object FavoritePageSelections {
    /**
     * viewer, application and mobileApp each select their own separately built id before the next
     * level. productFavoriteSetting is wrapped with nullableField, and its one field,
     * favoriteType, is read through enumField with FavoriteType.type. mobileApp is given
     * MobileApp.type directly.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", SchemaHelpers.nullableField(Viewer.type, "viewer", "name", "type")).selections(
            listOf(
                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                CompiledField.Builder("application", SchemaHelpers.nullableField(Application2.type, "application", "name", "type")).selections(
                    listOf(
                        CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                        CompiledField.Builder("mobileApp", MobileApp.type).selections(
                            listOf(
                                CompiledField.Builder("id", SchemaHelpers.scalarField(IdType.type, "id", "name", "type")).build(),
                                CompiledField.Builder("productFavoriteSetting", SchemaHelpers.nullableField(ProductFavoriteSettingType.type, "productFavoriteSetting", "name", "type")).selections(
                                    listOf(
                                        CompiledField.Builder("favoriteType", SchemaHelpers.enumField(FavoriteType.type, "favoriteType", "name", "type")).build(),
                                    )
                                ).build(),
                            )
                        ).build(),
                    )
                ).build(),
            )
        ).build(),
    )
}
