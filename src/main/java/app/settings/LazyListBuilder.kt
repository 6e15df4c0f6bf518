/*
 * Chooses by kind among many one-argument callbacks used by Compose screens. Most kinds add items
 * to a LazyListScope or LazyGridScope; the others log a product event, navigate to search, update
 * a search condition, register a lifecycle observer or adjust an image loading state. The untyped
 * values first, second and third are cast by each case to what it needs, so the kind given at
 * construction must match those arguments or invoke throws a ClassCastException. The argument o is
 * the receiver scope or input value of that case. Kind 21 returns a disposer and the image-state
 * case returns a state; every other case returns Unit.
 */
package app.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.analytics.ProductInfoEvent
import app.api.Account
import app.common.GroupHeaderContent
import app.condition.addOption
import app.condition.removeOption
import app.effect.ObserverDisposer
import app.filter.OptionListContent
import app.footer.FooterContent
import app.group.GroupListSingletons
import app.api.ListItemGroup
import app.list.ListContentType
import app.list.ListItemContent
import app.list.SummaryContent
import app.main.MainViewModel
import app.model.ProductFooter
import app.model.ProductListData
import app.model.ProductListFooter
import app.model.ProductSection
import app.model.ReviewDetail
import app.model.ReviewSummary
import app.more.ListFooterContent
import app.navigation.PopUpOptions
import app.order.OrderListSingletons
import app.player.LifecycleStateObserver
import app.product.ProductDetail
import app.review.PhotoItemContent
import app.route.SearchRoute
import app.row.IndexedContentType
import app.row.RowContent
import app.api.CardSheetData
import app.api.CollapsibleItem
import app.api.ExpandableItem
import app.api.LinkSheetData
import app.api.ListSheetData
import app.screen.NavigationTab
import app.api.NotifySheetData
import app.screen.OrderListData
import app.screen.SelectableItem
import app.api.TextSheetData
import app.api.ToggleItem
import app.search.FilterOption
import app.search.SearchCondition
import app.search.SearchItemContent
import app.ui.parsePrice
import app.viewmodel.LoadedState
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException

// Several list, grid and effect builders in one class; kind picks the behaviour
class LazyListBuilder private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Typed overload with the view model as first; it forwards the values to the same fields
     * unchanged.
     */
    constructor(kind: Int, first: MainViewModel, second: Any?, third: Any?) : this(kind, first as Any?, second, third)

    /**
     * Takes the account in front and kind last, yet stores it as third, so cases reading third as
     * an Account receive it.
     */
    constructor(third: Account, first: MainViewModel, second: Any?, kind: Int) : this(kind, first as Any?, second, third)

    /**
     * Untyped overload whose parameter order is second, first, third, kind; callers must follow
     * that order, since the values are not checked here.
     */
    constructor(second: Any?, first: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * The opt-in is needed for stickyHeader, which kind 11 uses.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(o: Any?): Any? {
        // A kind with no branch of its own, 19 for example, goes to the else branch, which casts o
        // to AsyncImagePainter.State.
        when (kind) {
            0 -> {
                val LazyColumn = o as LazyListScope
                // Item order is fixed: the shared top item, then the summary built from the view
                // model and account, then the notice section.
                LazyColumn.item(content = ListSectionSingletons.top)
                val viewModel = first as MainViewModel
                val usingCoin = third as Account
                val summary = SummaryContent(viewModel, usingCoin)
                LazyColumn.item(content = composableLambdaInstance(895911028, true, summary))
                // second must be an ArrayList; any other List type fails this cast.
                val notices = second as ArrayList<*>
                // The header and rows are added only with at least one notice, so an empty list
                // shows just the top item and the summary.
                if (!notices.isEmpty()) {
                    LazyColumn.item(content = ListSectionSingletons.header)
                    val size = notices.size
                    val contentType = ListContentType(4, notices)
                    val itemContent = ListItemContent(notices, viewModel, 3)
                    LazyColumn.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                }
                return Unit
            }
            1 -> {
                val inspector = first as MainViewModel
                val events = inspector.events
                val result = second as ProductDetail
                val id = result.product.id
                val title = result.product.title
                val brand = result.product.brand
                val category = result.product.category
                // Amount and currency both come from parsing result.price; the amount is turned
                // into a Double for the event.
                val price = parsePrice(result.price).amount.toDouble()
                val currency = parsePrice(result.price).currency.code
                events.e(ProductInfoEvent(id, title, brand, category, price, currency))
                (third as Function0<*>).invoke()
                return Unit
            }
            2 -> {
                val LazyVerticalGrid = o as LazyGridScope
                val productItems = second as ProductSection
                val productList = productItems.products.items
                val size = productList.size
                val contentType = IndexedContentType(productList, 2)
                val viewModel = first as MainViewModel
                val itemContent = SearchItemContent(productList, viewModel, 0)
                // No key and no span function are passed, so products are identified by position
                // and use the default span; the footer is added afterwards, so it is the last grid
                // item.
                LazyVerticalGrid.items(size, null, null, contentType, composableLambdaInstance(699646206, true, itemContent))
                val footer = third as ProductFooter
                val footerContent = FooterContent(3, viewModel, productItems, footer)
                LazyVerticalGrid.item(content = composableLambdaInstance(-1350675765, true, footerContent))
                return Unit
            }
            // Kinds 3 to 6 share one shape: params.items become rows drawn by OptionListContent,
            // with first as the callback and third as a list; only the type of second and the
            // numbers given to ListContentType and OptionListContent differ.
            3 -> {
                val LazyColumn = o as LazyListScope
                val params = second as CollapsibleItem
                val vList = params.items
                val size = vList.size
                val contentType = ListContentType(8, vList)
                val function = first as Function1<*, *>
                val list = third as List<*>
                val itemContent = OptionListContent(vList, params, function, list, 1)
                LazyColumn.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            4 -> {
                val LazyColumn = o as LazyListScope
                val params = second as ExpandableItem
                val vList = params.items
                val size = vList.size
                val contentType = ListContentType(9, vList)
                val function = first as Function1<*, *>
                val list = third as List<*>
                val itemContent = OptionListContent(vList, params, function, list, 2)
                LazyColumn.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            5 -> {
                val LazyColumn = o as LazyListScope
                val params = second as ToggleItem
                val vList = params.items
                val size = vList.size
                val contentType = ListContentType(10, vList)
                val function = first as Function1<*, *>
                val list = third as List<*>
                val itemContent = OptionListContent(vList, params, function, list, 3)
                LazyColumn.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            6 -> {
                val LazyColumn = o as LazyListScope
                val params = second as SelectableItem
                val vList = params.items
                val size = vList.size
                val contentType = ListContentType(11, vList)
                val function = first as Function1<*, *>
                val list = third as List<*>
                val itemContent = OptionListContent(vList, params, function, list, 4)
                LazyColumn.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            7 -> {
                val text = o as String
                val keywordsList = second as List<*>
                @Suppress("UNCHECKED_CAST")
                val counts = third as MutableState<String>
                // When keywords exist, this case does nothing at all, not even the state update.
                if (keywordsList.isEmpty()) {
                    val result = text.replace(' ', '\u3000')
                    counts.value = result
                    val viewModel = first as MainViewModel
                    // The route reads the text back from the state after the write, so it gets the
                    // replaced text, searched with the default condition.
                    val updatedCounts = counts.value
                    viewModel.navController.navigate(SearchRoute(updatedCounts, SearchCondition.DEFAULT))
                }
                return Unit
            }
            8 -> {
                val LazyListScope = o as LazyListScope
                // The orders come from third, which must be a LoadedState whose data is
                // OrderListData.
                val renderOrderList =
                    (((third as Account) as LoadedState).data as OrderListData).response.result.content.orders.page.items
                // An empty order list yields the single shared empty item instead of rows.
                if (!renderOrderList.isEmpty()) {
                    val size = renderOrderList.size
                    val contentType = ListContentType(15, renderOrderList)
                    val viewModel = first as MainViewModel
                    val text = second as String
                    val itemContent = RowContent(renderOrderList, viewModel, text, 5)
                    LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                } else {
                    LazyListScope.item(content = OrderListSingletons.empty)
                }
                return Unit
            }
            9 -> {
                val LazyRow = o as LazyListScope
                val reviews = second as ReviewSummary
                val totalReviews = reviews.photos
                // Only a count and content are passed, so photo items have no key and no content
                // type.
                val size = totalReviews.items.size
                val scope = third as Vf.c_2
                val state = first as j0.e_2
                val itemContent = PhotoItemContent(state, reviews, scope, 2)
                LazyRow.items(size, itemContent = composableLambdaInstance(197857427, true, itemContent))
                return Unit
            }
            10 -> {
                val LazyVerticalGrid = o as LazyGridScope
                val account = third as Account
                // Products come from third's loaded ProductListData, which the footer also
                // receives whole.
                val gridList = ((account as LoadedState).data as ProductListData).products.items
                val size = gridList.size
                val contentType = IndexedContentType(gridList, 4)
                val viewModel = first as MainViewModel
                val itemContent = SearchItemContent(gridList, viewModel, 2)
                LazyVerticalGrid.items(size, null, null, contentType, composableLambdaInstance(699646206, true, itemContent))
                val footer = second as ProductListFooter
                val footerContent = ListFooterContent(account, footer, viewModel)
                // Added after all products, so the footer is always the last grid item.
                LazyVerticalGrid.item(content = composableLambdaInstance(-440152418, true, footerContent))
                return Unit
            }
            11 -> {
                val LazyListScope = o as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val groups = second as ArrayList<ListItemGroup>
                // Groups are laid out in list order, each as a sticky header, its option rows and
                // a separator; an empty list yields only the footer.
                for (group in groups) {
                    val header = composableLambdaInstance(1196408001, true, GroupHeaderContent(9, group))
                    LazyListScope.stickyHeader(content = header)
                    val options = group.options
                    val size = options.size
                    val contentType = IndexedContentType(options, 5)
                    val selected = first as Set<*>
                    val function = third as Function1<*, *>
                    val itemContent = RowContent(options, selected, function, 6)
                    // Rows get the selected set from first and the callback from third, both the
                    // same for every group.
                    LazyListScope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, itemContent))
                    LazyListScope.item(content = GroupListSingletons.separator)
                }
                LazyListScope.item(content = GroupListSingletons.footer)
                return Unit
            }
            12 -> {
                val successId = o as Boolean
                val contentSource = first as SearchCondition
                val itemSpec = third as FilterOption
                // true adds itemSpec to the condition from first and false removes it; only the
                // result is handed to the callback in second.
                val updated = if (successId) addOption(contentSource, itemSpec) else removeOption(contentSource, itemSpec)
                @Suppress("UNCHECKED_CAST")
                val onChange = second as Function1<SearchCondition, Unit>
                onChange.invoke(updated)
                return Unit
            }
            // Kinds 13, 14, 15, 17 and 18 share one shape: the sheet's items become rows drawn by
            // OptionListContent with the current condition from first and the callback from third;
            // only the type of second and the numbers differ.
            13 -> {
                val LazyListScope = o as LazyListScope
                val searchResult = second as TextSheetData
                val mList = searchResult.items
                val size = mList.size
                val contentType = ListContentType(25, mList)
                val condition = first as SearchCondition
                val function = third as Function1<*, *>
                val itemContent = OptionListContent(mList, searchResult, condition, function, 6)
                LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            14 -> {
                val LazyListScope = o as LazyListScope
                val searchResult = second as CardSheetData
                val fList = searchResult.items
                val size = fList.size
                val contentType = ListContentType(26, fList)
                val condition = first as SearchCondition
                val function = third as Function1<*, *>
                val itemContent = OptionListContent(fList, searchResult, condition, function, 7)
                LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            15 -> {
                val LazyListScope = o as LazyListScope
                val searchResult = second as ListSheetData
                val eList = searchResult.items
                val size = eList.size
                val contentType = ListContentType(27, eList)
                val condition = first as SearchCondition
                val function = third as Function1<*, *>
                val itemContent = OptionListContent(eList, searchResult, condition, function, 8)
                LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            // Like kind 7, but it runs whatever the keywords, and it searches with the condition
            // from second instead of the default.
            16 -> {
                val text = o as String
                val actionTitles = second as SearchCondition
                @Suppress("UNCHECKED_CAST")
                val stateCounts = third as MutableState<String>
                // Spaces become U+3000, as in kind 7, before the text is stored and navigated to.
                val replacedCounts = text.replace(' ', '\u3000')
                stateCounts.value = replacedCounts
                val viewModel = first as MainViewModel
                val finalCounts = stateCounts.value
                viewModel.navController.navigate(SearchRoute(finalCounts, actionTitles))
                return Unit
            }
            17 -> {
                val LazyListScope = o as LazyListScope
                val lbResult = second as LinkSheetData
                val aaList = lbResult.items
                val size = aaList.size
                val contentType = ListContentType(28, aaList)
                val condition = first as SearchCondition
                val function = third as Function1<*, *>
                val itemContent = OptionListContent(aaList, lbResult, condition, function, 9)
                LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            18 -> {
                val LazyListScope = o as LazyListScope
                val kbResult = second as NotifySheetData
                val abList = kbResult.items
                val size = abList.size
                val contentType = ListContentType(29, abList)
                val condition = first as SearchCondition
                val function = third as Function1<*, *>
                val itemContent = OptionListContent(abList, kbResult, condition, function, 10)
                LazyListScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            20 -> {
                // Same as kind 9, but the photos come from a ReviewDetail.
                val LazyRow = o as LazyListScope
                val descriptionReviews = second as ReviewDetail
                val reviewsList = descriptionReviews.photos.items
                val size = reviewsList.size
                val scope = third as Vf.c_2
                val state = first as j0.e_2
                val itemContent = PhotoItemContent(state, descriptionReviews, scope, 5)
                LazyRow.items(size, itemContent = composableLambdaInstance(-290243811, true, itemContent))
                return Unit
            }
            21 -> {
                val playbackExceptionListener = LifecycleStateObserver(first as MutableState<*>, 2)
                val lifecycleOwner = second as LifecycleOwner
                // The observer is added at once; the returned ObserverDisposer receives the owner,
                // that observer and the player, so the caller holds all three after this returns.
                lifecycleOwner.lifecycle.addObserver(playbackExceptionListener)
                val player = third as ExoPlayer
                val observer = ObserverDisposer(lifecycleOwner, playbackExceptionListener, player, 3)
                return observer
            }
            else -> {
                // Replaces the painter of a loading or error state with the given placeholder, fallback or error painter
                val arg = o as AsyncImagePainter.State
                // A loading state takes second as its placeholder only when second is non-null;
                // otherwise the state passes through as it is.
                if (arg is AsyncImagePainter.State.Loading) {
                    val placeholder = second as Painter?
                    var result: AsyncImagePainter.State = arg
                    if (placeholder != null) {
                        result = AsyncImagePainter.State.Loading(placeholder)
                    }
                    return result
                } else if (arg is AsyncImagePainter.State.Error) {
                    var result: AsyncImagePainter.State = arg
                    val errorResult = arg.result
                    // NullRequestDataException means the request had no data, so the fallback
                    // painter in first is used; any other error uses the error painter in third.
                    if (errorResult.throwable is NullRequestDataException) {
                        val fallback = first as Painter?
                        if (fallback != null) {
                            result = AsyncImagePainter.State.Error(fallback, errorResult)
                        }
                    } else {
                        val error = third as Painter?
                        if (error != null) {
                            result = AsyncImagePainter.State.Error(error, errorResult)
                        }
                    }
                    return result
                }
                // Success and empty states are returned unchanged.
                return arg
            }
        }
    }
}
