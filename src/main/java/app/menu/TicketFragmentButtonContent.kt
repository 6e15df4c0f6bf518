package app.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.api.MobileApp2
import app.api.TicketFragment
import app.mypage.MyPageActions

/** The label of a ticket panel's button (FragmentPanel): the panel's title, light on the dark button. */
@Composable
fun TicketFragmentButtonContent(actions: MyPageActions, fragment: TicketFragment, app: MobileApp2) {
    Text(fragment.title, color = Color.White)
}
