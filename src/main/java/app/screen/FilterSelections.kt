package app.screen

/*
 * The conditions under the names that the query condition page (ListScreens) and its rows
 * (ItemSheetContent) give them: the search page's ContentSource and its conditions.
 */
typealias SectionData = ContentSource
typealias FilterDefinition = ConditionItem
typealias ContentItem = ConditionItem
typealias HeaderSelection = ComposableContent
typealias SliderSelection = PriceCondition
typealias GroupSelection = FilterValue
typealias ExpandableSelection = FilterValue
typealias CollapsibleSelection = FilterValue
typealias ToggleSelection = FilterValue

/** The filter that a chosen value belongs to. */
val FilterValue.groupId: String get() = id

/** The chosen value as its row shows it. */
val FilterValue.title: String get() = name
