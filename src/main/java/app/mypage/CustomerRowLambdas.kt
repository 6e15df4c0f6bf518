/*
 * Holds the lazy-list content and the recompose entry for showCustomerRow and showCustomerSummary,
 * with kind choosing between the two.
 */
package app.mypage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.CustomerRef
import app.api.MemberCardStyle
import app.dispatch.ChangedFlags
import app.ui.showCustomerRow
import app.ui.showCustomerSummary
import androidx.compose.runtime.Composer

/** The customer lists' content: kind 0 (showCustomerRow) the member number, kind 1 (showCustomerSummary) it with the point unit. */
class CustomerRowAction(
    private val customer: CustomerRef,
    private val design: MemberCardStyle,
    private val actions: MyPageActions,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    /**
     * Adds one item keyed by the customer's id. Kind 1 adds the point unit name under the member
     * number; any other kind shows the number alone.
     */
    override fun invoke(scope: LazyListScope) = scope.item(customer.id) {
        Text(customer.legacyResourceID, Modifier.padding(16.dp))
        if (kind == 1) Text(design.point.name, Modifier.padding(horizontal = 16.dp))
    }
}

/** Restart block of showCustomerRow (kind 0) and showCustomerSummary (kind 1). */
class CustomerRowRecompose(private val actions: MyPageActions, private val customer: CustomerRef, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * force is not used. The saved changed flags get their lowest bit set before
     * ChangedFlags.update. Kind 0 picks the row, and any other kind picks the summary.
     */
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        0 -> showCustomerRow(actions, customer, composer, ChangedFlags.update(changed or 1))
        else -> showCustomerSummary(actions, customer, composer, ChangedFlags.update(changed or 1))
    }
}
