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
        val screen = AppScreen.start()
        assertTrue(screen.texts().toString(), "Garrerex" in screen.texts())
    }
}
