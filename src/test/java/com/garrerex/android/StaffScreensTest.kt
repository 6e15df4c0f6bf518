/*
 * Tests the staff screens and the date range helpers. The profile screen is shown by itself with
 * setContent and reads staff from StaffStartApi.staffs, a shared map that each test fills before
 * it loads and that is cleared after every test. The Staff tab test runs the whole app against
 * BackendServer's seeded staff and snaps. The last test checks isExpired and isActiveNow with
 * fixed instants and with the current clock.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.datetime.model.DateRange
import app.staff.model.SNSLink
import app.staff.model.ViewStaffDetail
import app.ui.StaffSnapPlayScreen
import app.ui.isActiveNow
import app.ui.isExpired
import com.garrerex.stub.BackendServer
import com.vanish.standard.staffstart.StaffStartApi
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaffScreensTest {
    /**
     * staffs outlives a test instance, so entries left in it would leak into later tests.
     */
    @After
    fun clearStaffs() = StaffStartApi.staffs.clear()

    /**
     * The navigation callbacks do nothing, so these tests stay on the profile page.
     */
    private fun showStaff(staffId: String): AppScreen {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            StaffSnapPlayScreen(staffId = staffId, onNavigateSnapPlayDetail = {}, onNavigateSnapPlayList = {})
        }
        return AppScreen(activity).idle()
    }

    @Test
    fun showsTheStaffProfileFromTheStaffStartServer() {
        // The profile's HTML tags show as plain text, the height shows with "cm", and the null SNS
        // entry is skipped; the two links share one text, joined by a newline.
        StaffStartApi.staffs["42"] = ViewStaffDetail(
            id = 42, name = "Hana Sato", shopName = "Shibuya store", labelId = 3, labelName = "Garrerex Women",
            height = 158, staffImageURL = null, profile = "Loves <b>linen</b> shirts",
            sns = listOf(SNSLink("https://sns.example/hana"), null, SNSLink("https://sns.example/hana2")),
        )
        val texts = showStaff("42").texts()
        for (text in listOf("Hana Sato", "Shibuya store", "Garrerex Women", "158cm", "Loves linen shirts",
            "https://sns.example/hana\nhttps://sns.example/hana2")) {
            assertTrue("$text not in $texts", text in texts)
        }
    }

    @Test
    fun anUnknownStaffShowsRetryAndRetryingLoadsAgain() {
        // With no entry under "7", the load fails and the screen offers Retry.
        val screen = showStaff("7")
        assertTrue(screen.texts().toString(), "Retry" in screen.texts())
        StaffStartApi.staffs["7"] = ViewStaffDetail(7, "Ken Ito", "Umeda store", 1, "Garrerex Men", 181, null, "", emptyList())
        // The entry is added after the failure, so Retry must make a new request to show it.
        val texts = screen.tap("Retry").texts()
        assertTrue(texts.toString(), "Ken Ito" in texts && "181cm" in texts)
    }

    @Test
    fun theStaffTabListsTheSeededStaffAndTheFilterNarrowsTheirSnaps() {
        val server = BackendServer().start()
        val screen = AppScreen.start(server).tap("Staff").waitFor("Hana Sato")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Hana Sato", "Ken Ito", "Mio Kato")))

        // her snaps, newest first (only the first rows fit on the screen)
        screen.tap("Hana Sato").tap("Snaps").waitFor("Linen dress for summer days")
        // Typing narrows the snaps at once, with no submit step.
        var texts = screen.type("Keyword", "trench").texts()
        assertTrue(texts.toString(), "Spring trench\nover a knit" in texts)
        assertFalse(texts.toString(), "Linen dress for summer days" in texts)

        // the snap's own page, and back to the narrowed list
        texts = screen.tap("Spring trench\nover a knit").texts()
        // The snap page shows its date as yyyy.MM.dd and has no keyword field.
        assertTrue(texts.toString(), "2026.05.12" in texts && "Keyword" !in texts)
        // The list after back still holds the keyword and its narrowed results.
        texts = screen.back().texts()
        assertTrue(texts.toString(), "trench" in texts && "Linen dress for summer days" !in texts)
        server.stop()
    }

    @Test
    fun aRangeEndingWithinTheNextSecondIsExpired() {
        val now = Instant.fromEpochMilliseconds(10_000)
        val start = Instant.fromEpochMilliseconds(0)
        // An end 500 ms after now counts as expired, while one 1500 ms after now does not, so the
        // cut-off lies somewhere between those two offsets.
        assertTrue(DateRange(start, Instant.fromEpochMilliseconds(10_500)).isExpired(now))
        assertFalse(DateRange(start, Instant.fromEpochMilliseconds(11_500)).isExpired(now))
        // No range means not active.
        assertFalse(isActiveNow(null))
        assertTrue(isActiveNow(DateRange(start, Clock.System.now() + 1.hours)))
        // The end is read from the clock before the call runs, so by then it is less than a second
        // away and the range is no longer active.
        assertFalse(isActiveNow(DateRange(start, Clock.System.now())))
    }
}
