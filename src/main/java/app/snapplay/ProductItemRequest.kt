package app.snapplay

/** What SnapPlayScreen hands to onNavigateProductItem: the snap detail's StaffStyle under the name SnapPlayNavKt gives it. */
typealias ProductItemRequest = app.ui.StaffStyle
