package app.api

/*
 * The filters of the query condition page's rows (app.screen.ItemSheetContent) and option lists
 * (app.membercard.ui.ListScreens), under the names those files give them: the search page's filters.
 */
typealias SheetEntry = SearchFilter
typealias HeaderItem = ToggleFilter
typealias SliderItem = PriceFilter
typealias ListItemGroup = OptionFilter
typealias ExpandableItem = CategoryFilter
typealias CollapsibleItem = TagFilter
typealias ToggleItem = BrandFilter

/** The query condition page's filters: the app's searchProductFilters. */
typealias ProductSearchRequest = SearchQuery
