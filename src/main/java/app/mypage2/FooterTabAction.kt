/*
 * Builds a footer tab's tap handler: it stores the tapped tab as selected first, then either opens
 * the chat messenger or passes the previous and new tabs on, and after either branch sends one
 * screen view when analytics are enabled.
 */
package app.mypage2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsSettings as AnalyticsHolder
import app.api.FooterTab as FooterItem
import app.schema.WebPageType
import app.ui.findActivity
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * Selects [item]; the chat tab opens the messenger, other tabs go to [onSelect]
 * unless [interceptor] handles the change.
 */
internal fun FooterTabAction(
    item: FooterItem,
    context: Context,
    interceptor: ((FooterItem, FooterItem) -> Boolean)?,
    onSelect: (FooterItem, FooterItem) -> Unit,
    selected: MutableState<FooterItem>,
): () -> Unit = {
    val previous = selected.value
    selected.value = item
    when (selected.value.page) {
        WebPageType.CHAT -> {
            val activity = context.findActivity()
            if (activity != null) {
                // The messenger opens only if the context reaches an activity and the chat SDK is
                // booted; otherwise the tap only changes the selection.
                if (ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(activity)
                }
            }
        }
        else -> {
            if (interceptor != null) {
                // An interceptor that returns true consumes the change and onSelect is skipped,
                // though selected already holds item.
                if (!interceptor(previous, selected.value)) {
                    onSelect(previous, selected.value)
                }
            } else {
                onSelect(previous, selected.value)
            }
        }
    }
    if (AnalyticsHolder.enabled) {
        AnalyticsHolder.tracker.send(ScreenViewBuilder().build())
    }
}
