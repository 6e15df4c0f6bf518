package app.feed

import app.api.ResultItemWithDate
import app.mypage.MyPageActions
import app.navigation.AnnouncementText

/**
 * The tap on a text announcement's row: opens the announcement (AnnouncementText) with its title,
 * message, image and the publish time as the row shows it. kind is the lambda's index in the list
 * builder (11).
 */
class ResultClickAction(
    private val handler: MyPageActions,
    private val item: ResultItemWithDate,
    private val formattedTime: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val content = item.content
        handler.channel.send(AnnouncementText(content.title, formattedTime, content.message, content.avatarUrl))
    }
}
