package app.layout

/** A BottomAppBar's content scope, a RowScope. */
typealias BottomAppBarScope = androidx.compose.foundation.layout.RowScope

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
