package app.membercard.ui

import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import app.api.ItemInfo
import app.api.ItemRequest
import app.api.ItemResponse
import app.mypage.MyPageActions
import app.ui3.BadgeContentRenderer
import app.ui3.SlotContentWrapper

// Moved unchanged out of QueryStateKt.kt, which comes into the build without them: a badge of a count that the
// query ItemRequest gives, which nothing calls. ItemRequest, ItemResponse and ItemInfo are missing and nothing tells
// what they select, and IconContent builds BadgeContentRenderer and SlotContentWrapper without their kind. Out of
// the build.

context(MyPageActions)
@Composable
fun ContentSection(content: @Composable () -> Unit) {
    // While loading or on failure the response is null, so the badge shows 0.
    val queryState = client.rememberQueryState(
        ItemRequest()
    ).getOrNull() as ItemResponse?
    val itemCount: ItemInfo? = queryState?.result?.content?.summary?.itemInfo
        IconContent(itemCount?.count ?: 0) { content() }
}

@Composable
fun IconContent(
    count: Int,
    content: @Composable () -> Unit
) = BadgedBox(
    badge = { BadgeContentRenderer(count) },
) {
    SlotContentWrapper(content)
}
