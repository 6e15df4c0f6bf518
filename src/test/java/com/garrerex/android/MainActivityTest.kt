package com.garrerex.android

import com.garrerex.android.components.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndShowsTheFirstScreen() {
        // once the app config has loaded, the first screen is Home (its first header tab)
        val screen = AppScreen.start().waitFor("Featured")
        assertTrue(screen.texts().toString(), "Featured" in screen.texts())
    }
}
