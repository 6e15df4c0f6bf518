/*
 * Draws one entry of a lazy list or grid with Jetpack Compose. The constructor fixes a list of
 * entries, a MyPageActions handler and a caseIndex, and the composable invoke picks an entry by
 * position. caseIndex decides how that entry is cast and which UI composable draws it. The handler
 * is passed to every one of those composables and click lambdas so they can react to user actions.
 */
package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.GridItemModel
import app.api.ImageModel
import app.api.ItemLinkModel
import app.api.ItemModel
import app.api.LanguageModel
import app.api.NodeWithLink
import app.api.NodeWithRule
import app.api.OfflinePaymentWinnerResult
import app.api.PhotoItem
import app.api.PointLogModel
import app.api.ResultItem
import app.api.ResultItemWithCount
import app.api.ResultItemWithDate
import app.api.ResultItemWithRule
import app.api.ResultItemWithStatus
import app.api.ResultItemWithUrl
import app.api.SettingModel
import app.api.StoreLocation
import app.api.TicketModel
import app.api.VideoItem
import app.components.Avatar
import app.components.LanguageItem
import app.components.MyPageSection
import app.components.SettingComposables
import app.components.StoreLocationItem
import app.events.ItemClickLambda
import app.feed.ResultClickAction
import app.handler.MyPageActions
import app.links.LinkClickAction
import app.mypage.MyPageItem
import app.mypage.TicketDetailsWrapper
import app.results.ResultLinkAction
import app.ui.DetailScreens
import app.ui.ImageSection
import app.ui.ItemLinkRow
import app.ui.ItemRow
import app.ui.MediaComposables
import app.ui.MyPageComposables
import app.ui.MyPageListSection
import app.ui.RuleItem
import app.ui.formatRelativeTime
import app.util.ActionButton

/**
 * Renders one item of a lazy list or grid.
 *
 * @param items The list of items to be rendered.
 * @param handler The handler for the actions that can be performed in the item.
 * @param caseIndex Selects which kind of item this renderer draws.
 */
class LazyListItemRenderer(
    private val items: ArrayList<Any>,
    private val handler: MyPageActions,
    private val caseIndex: Int
) {
    /**
     * Each call reads items[index], so an index outside the list throws IndexOutOfBoundsException.
     * caseIndex never changes for an instance, so every call on one renderer takes the same branch
     * and draws one kind of row.
     */
    @Composable
    operator fun invoke(
        scope: Any,
        index: Int
    ) {
        // Each branch casts with `as`, so every entry in the list must have the type its branch
        // expects. An entry of another type throws ClassCastException during composition.
        when (caseIndex) {
            // Cases 0, 5, 11 and 12 place ActionButton after the entry's own composable. The other
            // cases draw no trailing button.
            0 -> {
                val item = items[index] as MyPageItem
                MyPageComposables.MyPageItem(handler, item)
                ActionButton()
            }
            1 -> {
                val item = items[index] as SettingModel
                // The Column wraps the detail view so the whole block is one click target.
                // ItemClickLambda is given an integer that differs by case, 2 here and 3 in case
                // 2, along with the handler and the entry.
                Column(
                    modifier = Modifier.clickable(
                        onClick = ItemClickLambda(2, handler, item)
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DetailScreens.showPendingLog(item)
                }
            }
            2 -> {
                val item = items[index] as PointLogModel
                Column(
                    modifier = Modifier.clickable(
                        onClick = ItemClickLambda(3, handler, item)
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DetailScreens.showPointLogDetails(item)
                }
            }
            3 -> {
                val item = items[index] as NodeWithRule
                RuleItem(handler, item)
            }
            4 -> {
                val item = items[index] as TicketModel
                app.ui.TicketItem(handler, item)
            }
            5 -> {
                val item = items[index] as ItemModel
                SettingComposables.SettingItem(handler, item)
                ActionButton()
            }
            6 -> {
                val item = items[index] as LanguageModel
                LanguageItem(handler, item)
            }
            7 -> {
                val item = items[index] as StoreLocation
                StoreLocationItem(handler, item)
            }
            8 -> {
                // Of the wrapper, only the url reached through action.details is used. The avatar
                // spans the full width, and a 1 dp Spacer follows it.
                val item = items[index] as TicketDetailsWrapper
                val linkAction = item.action
                val details = linkAction.details
                Avatar(
                    handler = handler,
                    url = details.url,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(
                    modifier = Modifier.height(1.dp)
                )
            }
            9 -> {
                val item = items[index] as PhotoItem
                // PhotoItem and VideoItem both pass only their media to the same MediaItem
                // composable.
                MediaComposables.MediaItem(handler, item.media)
            }
            10 -> {
                val item = items[index] as VideoItem
                MediaComposables.MediaItem(handler, item.media)
            }
            11 -> {
                // Cases 11 and 12 draw the same MyPageSection from the link's label. They differ
                // only in the last LinkClickAction argument, 0 here and 1 in case 12.
                val link = items[index] as NodeWithLink
                MyPageSection(
                    node = link.label,
                    onClick = LinkClickAction(handler, link, 0)
                )
                ActionButton()
            }
            12 -> {
                val link = items[index] as NodeWithLink
                MyPageSection(
                    node = link.label,
                    onClick = LinkClickAction(handler, link, 1)
                )
                ActionButton()
            }
            // The entry is cast inline and passed straight to AnnouncementRow with the handler.
            13 -> AnnouncementRow(handler, items[index] as ResultItem)
            14 -> {
                val item = items[index] as ImageModel
                ImageSection(handler, item)
            }
            15 -> {
                val item = items[index] as GridItemModel
                ItemRow(handler, item)
            }
            else -> {
                // The else branch catches every caseIndex outside 0 to 15, such as 16 or -1, and
                // treats the entry as an ItemLinkModel.
                val item = items[index] as ItemLinkModel
                ItemLinkRow(handler, item)
            }
        }
    }

}
