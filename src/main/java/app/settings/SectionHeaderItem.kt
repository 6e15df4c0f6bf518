/*
 * Composable section header for a lazy list item that shows the push notification header for kind
 * 0 and the customer interest header for any other kind. The header text comes from a string key,
 * and the drawing is skipped when the composer can skip.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.strings.MyPageItemKey as StringKey
import app.ui.SectionHeader

class SectionHeaderItem(private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer can skip
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> SectionHeader(StringKey.CustomerNotificationSettingSectionHeaderPushNotification.toString(), composer, 0)
                else -> SectionHeader(StringKey.CustomerNotificationSettingSectionHeaderCustomerInterest.toString(), composer, 0)
            }
        }
    }

    companion object {
        /**
         * Shared instances, one per header, so each call site can pass the same object instead of
         * creating a new one.
         */
        val pushHeaderInstance: SectionHeaderItem = SectionHeaderItem(0)
        val interestHeaderInstance: SectionHeaderItem = SectionHeaderItem(1)
    }
}
