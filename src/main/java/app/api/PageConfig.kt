package app.api

import app.selections.types.PointSystemProviderKindType

/**
 * The points settings (design.point). name is the point unit's name (pointUnitName), shown after
 * point amounts.
 */
data class PageConfig(
    val id: String,
    val name: String,
    val pointUnitAbbreviation: String,
    val pointSystemProviderKind: PointSystemProviderKindType,
) {
    /** The point system, as the my page's account type: the app's own points (0), an ERP's (1) or unknown (2). */
    val accountType get() = pointSystemProviderKind
}
