package app.ui

// What SnapPlayDetailScreen's callbacks pass on. Nothing in the app builds or reads them yet, so
// they have no members; SnapPlayNavKt's SnapPlayScreen passes plain String ids for the same roles.

/** Passed to onNavigateToStaffDetail. */
class SnapCategory

/** Passed to onNavigateList. */
class StaffStyleSnapList

/** Passed to onNavigateToDetail. */
class SnapPlayNo

/** Passed to onNavigateProductItem. */
class StaffStyle
