/*
 * Packs the callbacks behind the raffle entry screen into one function object whose six untyped
 * fields are cast back to concrete types inside invoke. Kinds 0 and 1 fill a LazyListScope with
 * the payment method picker or the raffle section items. Kind 2 builds the navigation graph from a
 * PageInfo, and any other kind submits the entry form in a coroutine. A value stored in the wrong
 * slot goes unnoticed until invoke runs, where it can fail with a ClassCastException.
 */
package app.raffle

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account.Account
import app.api.AppConfig
import app.api.MemberCardStyle
import app.api.RaffleProduct
import app.data.EntryRepository
import app.entry.submitEntry
import app.form.EntryForm
import app.page.PageInfo
import app.product.PaymentMethodItem
import app.product.SectionData
import app.session.StateOwner
import app.membercard.ui.AppNavGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n1.W_2

/**
 * Shared single-argument callback; [kind] selects which list content or action it performs.
 */
class RaffleEntryScreenLambda(
    private val raffle: Any?,
    private val product: Any?,
    private val onEvent: Any?,
    private val entry: Any?,
    private val onAction: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Sets up kind 1. The section goes in raffle, the account in product, the selection callback
     * in onEvent, the raffle product in entry and the handler in onAction, matching the casts in
     * branch 1.
     */
    constructor(
        section: SectionData,
        account: Account,
        raffleProduct: RaffleProduct,
        handler: W_2,
        onSelect: (Any?) -> Unit,
    ) : this(
        raffle = section,
        product = account,
        onEvent = onSelect,
        entry = raffleProduct,
        onAction = handler,
        kind = 1,
    )

    /**
     * Only kind 2 returns a meaningful value, the built navigation graph; every other kind returns
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // The same callback handles the header's click and serves as each row's onDismiss.
                val onClick = product as () -> Unit
                scope.item {
                    PaymentMethodListHeader(onClick)
                }
                val items = raffle as ArrayList<PaymentMethodItem>
                val theme = entry as MemberCardStyle
                val selectedId = onAction as StateOwner?
                val onSelect = onEvent as (PaymentMethodItem) -> Unit
                scope.itemsIndexed(items) { index, _ ->
                    PaymentMethodItemContent(items, onSelect, onClick, theme, selectedId, index)
                }
                scope.item {
                    PaymentMethodListFooter()
                }
            }
            1 -> {
                val scope = p1 as LazyListScope
                val section = raffle as SectionData
                val banner = section.banner
                // The links and spacer are added only when the section has a banner; the divider,
                // the headers and the entry items follow in every case.
                if (banner != null) {
                    val account = product as Account
                    scope.item {
                        RaffleLinks(account, banner)
                    }
                    scope.item {
                        RaffleSpacer()
                    }
                }
                scope.item {
                    RaffleDivider()
                }
                scope.item {
                    RaffleHeader(section)
                }
                scope.item {
                    RaffleSectionDivider()
                }

                val raffleProduct = entry as RaffleProduct
                val handler = onAction as W_2

                scope.item {
                    RaffleEntryContent(raffleProduct, handler)
                }
                scope.item {
                    RaffleEntryHeader(raffleProduct)
                }
                val onSelect = onEvent as (Any?) -> Unit
                scope.item {
                    RaffleLinksAction(raffleProduct, onSelect)
                }
            }
            2 -> {
                val info = p1 as PageInfo
                return AppNavGraph.buildNavGraph(
                    raffle as Map<String, String>,
                    product as String,
                    onEvent as Account,
                    entry as AppConfig,
                    onAction as Context,
                    info,
                )
            }
            else -> {
                (raffle as SoftwareKeyboardController?)?.hide()
                // This branch is reached for any kind other than 0 to 2, after the keyboard, if
                // there is one, is hidden. submitEntry runs in a coroutine launched on product, so
                // invoke returns before it completes.
                val account = entry as Account
                val repository = onAction as EntryRepository
                val form = onEvent as EntryForm
                (product as CoroutineScope).launch {
                    submitEntry(form, account, repository)
                }
            }
        }
        return Unit
    }
}
