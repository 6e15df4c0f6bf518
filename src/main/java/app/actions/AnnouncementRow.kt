/*
 * Draws one list row for a result item by testing it against six item interfaces and composing a
 * MyPageListSection for each one it implements. Each section gets its own click object built with
 * the handler: ResultClickAction, ResultLinkAction or ItemClickLambda. Sections appear in the
 * order of the checks, and ActionButton always comes last.
 */
package app.actions

import androidx.compose.runtime.Composable
import app.api.ResultItem
import app.api.ResultItemWithCount
import app.api.ResultItemWithDate
import app.api.ResultItemWithPayment
import app.api.ResultItemWithRule
import app.api.ResultItemWithStatus
import app.api.ResultItemWithUrl
import app.api.link
import app.events.ItemClickLambda
import app.feed.ResultClickAction
import app.mypage.MyPageActions
import app.results.ResultLinkAction
import app.ui.MyPageListSection
import app.ui.formatRelativeTime
import app.util.ActionButton

/**
 * One announcement row of a lazy list (LazyListItemRenderer case 13): a section for each announcement
 * kind the item is, then a divider.
 */
@Composable
fun AnnouncementRow(handler: MyPageActions, item: ResultItem) {
    // The checks are separate ifs, not else-ifs, so an item that is several of these kinds gets
    // several sections, in this order.
    if (item is ResultItemWithDate) {
        val timestamp = item.date
        // The relative time string goes only to the click action; the section itself gets the raw
        // timestamp.
        val formattedTime = timestamp.formatRelativeTime()
        val resultsModel = item.content
        val resultItemModel = resultsModel.title
        val action = ResultClickAction(
            handler, item, formattedTime, 11
        )
        MyPageListSection(
            node = resultItemModel,
            timestamp = timestamp,
            avatarUrl = resultsModel.avatarUrl,
            onClick = action
        )
    }
    // For this kind and the next three, a section is composed only when details has a link with a
    // non-null url; otherwise the kind adds nothing to the row.
    if (item is ResultItemWithStatus) {
        val resultsModel = item.content
        val link = resultsModel.details.link
        val url = link?.url
        url?.let {
            // The last argument differs per kind: 0 here, then 1, 2 and 3 below, so one
            // ResultLinkAction class serves all four link kinds.
            val action = ResultLinkAction(
                handler, it, 0
            )
            // avatarUrl is null for all four link kinds; only the dated and url kinds pass the
            // content's avatar.
            MyPageListSection(
                node = resultsModel.title,
                timestamp = item.date,
                avatarUrl = null,
                onClick = action
            )
        }
    }
    if (item is ResultItemWithPayment) {
        val offlinePaymentResult = item.content
        val link = offlinePaymentResult.details.link
        val url = link?.url
        url?.let {
            val action = ResultLinkAction(handler, it, 1)
            MyPageListSection(
                node = offlinePaymentResult.title,
                timestamp = item.date,
                avatarUrl = null,
                onClick = action
            )
        }
    }
    if (item is ResultItemWithRule) {
        val resultsModel = item.content
        val link = resultsModel.details.link
        val url = link?.url
        url?.let {
            val action = ResultLinkAction(handler, it, 2)
            MyPageListSection(
                node = resultsModel.title,
                timestamp = item.date,
                avatarUrl = null,
                onClick = action
            )
        }
    }
    if (item is ResultItemWithCount) {
        val resultsModel = item.content
        val link = resultsModel.details.link
        val url = link?.url
        url?.let {
            val action = ResultLinkAction(handler, it, 3)
            MyPageListSection(
                node = resultsModel.title,
                timestamp = item.date,
                avatarUrl = null,
                onClick = action
            )
        }
    }
    if (item is ResultItemWithUrl) {
        val orderModel = item.content
        // Unlike the link kinds, this tap hands ItemClickLambda the whole item, with kind 13,
        // rather than a url, so no link check is needed.
        val action = ItemClickLambda(
            13, item, handler
        )
        MyPageListSection(
            node = orderModel.title,
            timestamp = item.date,
            avatarUrl = orderModel.avatarUrl,
            onClick = action
        )
    }
    // Composed on every call, even when the item matched none of the kinds, so every row ends with
    // it.
    ActionButton()
}
