/*
 * Bundles many UI callbacks into one zero-argument function object whose four captured values have
 * no fixed types; invoke casts them according to kind and then acts. Most branches update Compose
 * state, navigate, or launch a coroutine task on a captured scope. Kind 5 instead reads cached
 * data synchronously and returns the built result; every other branch returns Unit. The creator
 * must pass values in the slots and types that the chosen kind expects, or invoke fails with a
 * ClassCastException.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.catalog.OpenProductItemTask
import app.catalog.OpenProductOptionTask
import app.common.ContextExtensions
import app.common.PriceFormatter
import app.common.SessionChecks
import app.events.ProductEvent
import app.filter.FilterGroup
import app.filter.FilterOption
import app.listing.PagedListViewModel
import app.listing.ReloadPageTask
import app.listing.ReloadTask
import app.listing.SortedListViewModel
import app.message.MessageTask
import app.model.ProductItem
import app.model.ProductOption
import app.model.ProductVariant
import app.mypage.MyPageItem
import app.mypage.MyPageState
import app.product.ProductInfo
import app.routes.Account
import app.navigation.Announcements
import app.navigation.Cart
import app.navigation.ErpAccount
import app.navigation.Favorite
import app.routes.ProductDetail
import app.routes.ProductSheet
import app.navigation.ShopifyCustomerLogin
import app.routes.WebLink
import app.search.FilterSelection
import app.session.Session
import app.sorting.SortOrder
import app.state.AppState
import app.support.ChatSupport
import app.sync.AccountSyncTask
import com.dordavel.channel.plugin.android.ChannelIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Action whose work is picked by [kind]; the four values are that action's captured arguments. */
class StateAction(
    val state: Any?,
    val viewModel2: Any?,
    val viewModel: Any?,
    val function: Any?,
    val kind: Int
) : Function0<Any> {
    /**
     * Typed entry point for the sort-sheet kinds 6 and 7: the MutableState passed last is stored
     * in the first slot, state, which those branches close.
     */
    constructor(
        viewModel2: SortOrder,
        viewModel: SortOrder,
        function: ViewModel,
        state: MutableState<Boolean>,
        kind: Int
    ) : this(state, viewModel2, viewModel, function, kind)

    /**
     * The generic casts (MutableState, function types) cannot be checked at runtime, so a
     * mismatched type argument only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        // Kinds 0 through 9 have their own branches, and any other value falls through to the
        // product-option branch at the end.
        when (kind) {
            // Resets four captured states together: two flags to false, a text to empty, and a
            // nullable value to null.
            0 -> {
                (state as MutableState<Boolean>).value = false
                (viewModel2 as MutableState<Boolean>).value = false
                (viewModel as MutableState<String>).value = ""
                (function as MutableState<Any?>).value = null
            }

            1 -> {
                val appState = viewModel2 as AppState
                val text = function as String
                // The host state is passed through unchanged to MessageTask, which is launched on
                // the captured scope.
                val hostState = viewModel as x0.f4_2
                (state as CoroutineScope).launch(block = MessageTask(appState, hostState, text, null))
            }

            2 -> {
                val groupId = (viewModel2 as FilterGroup).id
                val optionId = (viewModel as FilterOption).id
                // The selection pairs only the ids, so two different objects with equal ids give
                // an equal selection.
                val selection = FilterSelection(groupId, optionId)
                (state as (FilterSelection) -> Unit).invoke(selection)
                (function as (Boolean) -> Unit).invoke(false)
            }

            3 -> {
                // A logged-in session starts an account sync on the captured scope; otherwise the
                // user is sent to the customer login screen and no sync runs.
                if (SessionChecks.isLoggedIn(state as Session)) {
                    (viewModel2 as CoroutineScope).launch(
                        block = AccountSyncTask(function as AccountRepository, null)
                    )
                } else {
                    (viewModel as AppState).navigator.navigate(ShopifyCustomerLogin)
                }
            }

            4 -> {
                val appState = viewModel2 as AppState
                // A null product skips only the tracking; the navigation below still happens.
                val product = state as ProductInfo?
                if (product != null) {
                    val tracker = appState.tracker
                    val productId = product.id()
                    val variant = function as ProductVariant
                    // The price string is parsed twice, once for the amount and once for the
                    // currency code.
                    val price = PriceFormatter.parse(variant.price.value).amount.toDouble()
                    val currency = PriceFormatter.parse(variant.price.value).currency.code
                    tracker.track(ProductEvent(productId, price, currency))
                }
                // The destination comes from the sheet's handle, not from the product id.
                val handle = (viewModel as ProductSheet).handle
                appState.navigator.navigate(ProductDetail(handle))
            }

            5 -> {
                // Reads the operation's data out of the normalized cache, following references level by level.
                val store = viewModel2 as u.P_2
                val cache = store.j()
                val operation = state as T4.I_2
                val cacheResolver = store.b as a5.d_2
                val cacheHeaders = viewModel as a5.a_2
                val variables = function as Qe.c_2
                // The walk starts from the root key, with an empty path and the operation's root
                // selections and typename.
                val rootKey = a5.b_2.b.a
                val rootField = operation.a()
                val rootTypename = operation.a().b.b().a
                val rootSelections = rootField.f
                val reader = K6.B0_2()
                reader.a = cache
                reader.b = variables
                reader.c = cacheResolver
                reader.d = cacheHeaders
                reader.e = LinkedHashMap<Any?, Any?>()
                reader.f = ArrayList<b5.b_2>()
                // This is the same list object as reader.f, so anything added to reader.f during a
                // pass is picked up by the next pass.
                val pendingReferences = reader.f as ArrayList<b5.b_2>
                pendingReferences.add(b5.b_2(rootKey, emptyList<Any?>(), rootSelections, rootTypename))
                // Each pass loads every pending key in one batch and then fills in data for each
                // pending path. The loop ends only when a pass finishes with nothing left pending.
                while (true) {
                    val data = reader.e as LinkedHashMap<Any?, Any?>
                    if (pendingReferences.isEmpty()) {
                        return b5.a_2(data)
                    }
                    val keys = pendingReferences.map { it.a }
                    val headers = reader.d as a5.a_2
                    val optimisticCache = reader.a as b5.e_2
                    // Without a wrapped cache no stored records are loaded, so only optimistic
                    // journal records can be found.
                    val wrappedCache = optimisticCache.a as a5.g_2?
                    val loadedRecords: Map<Any?, Any?> = if (wrappedCache != null) {
                        (wrappedCache.C1(keys, headers) as Iterable<*>).associateBy { (it as a5.h_2).a }
                    } else {
                        emptyMap()
                    }
                    // Optimistic updates are merged over the stored records.
                    val records = keys.mapNotNull { key ->
                        var record = loadedRecords[key] as a5.h_2?
                        val journal = optimisticCache.b[key] as b5.d_2?
                        if (journal != null) {
                            // When a record is stored, it is merged with the journal record, and
                            // if the merge result is null the journal record is used alone. When
                            // nothing is stored, the journal record stands in for the record.
                            record = if (record != null) {
                                record.b(journal.a).a as a5.h_2? ?: journal.a
                            } else {
                                journal.a
                            }
                        }
                        record
                    }
                    val recordsByKey = records.associateBy { it.a }
                    // A copy is taken before clearing, so references added while this pass runs
                    // are kept for the next pass and are not read here.
                    val currentReferences = pendingReferences.toList()
                    pendingReferences.clear()
                    for (pendingReference in currentReferences) {
                        var record: Any? = recordsByKey[pendingReference.a]
                        if (record == null) {
                            val key = pendingReference.a
                            // A missing record is an error for any key except the root, which gets
                            // an empty record so that a query on an empty cache can still be
                            // walked.
                            if (key != a5.b_2.b.a) {
                                throw d5.f_2(key, null, false)
                            }
                            record = a5.h_2(key, emptyMap<String, Any?>(), null)
                        }
                        val resolvedRecord = record as a5.h_2
                        val typename = resolvedRecord["__typename"] as? String
                        val fieldVariables = reader.b as Qe.c_2
                        val fields = K6.B0_2.C(pendingReference.c, pendingReference.d, fieldVariables, typename)
                        val entries = ArrayList<Pair<String, Any?>>()
                        for (item in fields) {
                            val field = item as T4.j_2
                            val variableValues = fieldVariables.a as Map<*, *>
                            // A field is skipped when A7.B_2.c returns true for the variables and
                            // the field's d value, and it then adds no entry.
                            val entry = if (A7.B_2.c(variableValues, field.d)) {
                                null
                            } else {
                                val value = (reader.c as a5.d_2).b(
                                    field,
                                    fieldVariables,
                                    record as Map<*, *>,
                                    resolvedRecord.a
                                )
                                // The field's path is the parent path plus the field's name,
                                // together with the field's selections and its type's name.
                                reader.m0(
                                    value,
                                    (pendingReference.b as Collection<Any?>) + field.b(),
                                    field.f,
                                    field.b.b().a
                                )
                                Pair(field.b(), value)
                            }
                            if (entry != null) {
                                entries.add(entry)
                            }
                        }
                        // The data is keyed by path, where the root is the empty list. A path
                        // written twice keeps the later map.
                        data[pendingReference.b] = entries.toMap()
                    }
                }
            }

            6 -> {
                val current = viewModel2 as SortOrder
                val selected = viewModel as SortOrder
                // The sort orders are compared by identity, so picking the same object leaves the
                // list untouched, but the sheet still closes.
                if (current !== selected) {
                    val listViewModel = function as SortedListViewModel
                    listViewModel.sortOrder.j(selected)
                    listViewModel.viewModelScope.launch(block = ReloadTask(listViewModel, null))
                }
                (state as MutableState<Boolean>).value = false
            }

            7 -> {
                val current = viewModel2 as SortOrder
                val selected = viewModel as SortOrder
                if (current !== selected) {
                    val listViewModel = function as PagedListViewModel
                    // Unlike kind 6, the current items are cleared to null before the new order is
                    // set and the page reload is launched.
                    listViewModel.items.j(null)
                    listViewModel.sortOrder.j(selected)
                    listViewModel.viewModelScope.launch(block = ReloadPageTask(listViewModel, null))
                }
                (state as MutableState<Boolean>).value = false
            }

            8 -> {
                val item = state as MyPageItem
                val ordinal = item.type.ordinal
                val navigator = (viewModel2 as AppState).navigator
                // The item type's ordinal chooses the destination: 0 cart, 1 account, 2 favorites,
                // 3 announcements, 4 chat, 5 web link, and 6 nothing.
                when (ordinal) {
                    0 -> navigator.navigate(Cart(true))
                    1 -> {
                        // The member's account type chooses between the two account screens;
                        // ordinal 2 does nothing.
                        when ((viewModel as MyPageState).member.accountType.ordinal) {
                            0 -> navigator.navigate(Account)
                            1 -> navigator.navigate(ErpAccount)
                            2 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    2 -> navigator.navigate(Favorite(true))
                    3 -> navigator.navigate(Announcements(true))
                    4 -> {
                        // The chat messenger opens only when the context resolves to an activity
                        // and ChannelIO has already booted; otherwise tapping does nothing.
                        val activity = ContextExtensions.findActivity(function as Context)
                        if (activity != null) {
                            ChatSupport.state
                            if (ChannelIO.isBooted()) {
                                ChannelIO.showMessenger(activity)
                            }
                        }
                    }

                    // The item's link is passed on as its string form.
                    5 -> navigator.navigate(WebLink(item.link.toString()))
                    6 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            9 -> {
                // Kinds 9 and the final branch differ only in the task and the model they launch,
                // an item or an option, on the captured scope.
                val task = OpenProductItemTask(
                    viewModel2 as AppState,
                    viewModel as ProductItem,
                    function as (Any?) -> Unit,
                    null
                )
                (state as CoroutineScope).launch(block = task)
            }

            else -> {
                val task = OpenProductOptionTask(
                    viewModel2 as AppState,
                    viewModel as ProductOption,
                    function as (Any?) -> Unit,
                    null
                )
                (state as CoroutineScope).launch(block = task)
            }
        }
        // Every branch except kind 5 ends here, so callers of those kinds always get Unit back.
        return Unit
    }
}
