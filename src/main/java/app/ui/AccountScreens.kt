/*
 * Holds two small top-level helpers: one reads the accent color from the current app theme, and
 * one throws an IllegalArgumentException. The file annotations put these functions into a JVM
 * facade class named AccountScreens, which is merged with any other file that declares the same
 * JvmName and JvmMultifileClass. The file also opts into the experimental Material3 API for all
 * its code.
 */
@file:JvmName("AccountScreens")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.PageView
import app.api.BrandFilter
import app.api.CategoryFilter
import app.api.OptionFilter
import app.api.PriceFilter
import app.api.SearchQuery
import app.api.SortFilter
import app.api.TagFilter
import app.api.ToggleFilter
import app.context.Scope
import app.format.formatRange
import app.membercard.ui.AppIcon
import app.membercard.ui.SwitchRow
import app.membercard.ui.TrailingArrowIcon
import app.membercard.ui.rememberSearchResults
import app.navigation.LocalAppTheme
import app.navigation.Search
import app.screen.ComposableContent
import app.screen.ContentSource
import app.screen.PriceCondition
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.math.pow
import kotlin.math.roundToInt

/** テーマのアクセントカラー */
@Composable
fun themeAccentColor(): Color {
    // The function reads LocalAppTheme.current, so it can only be called during composition, and
    // callers recompose when the provided theme changes. The palette's accent argb value goes
    // straight into Color's constructor, which reads it as packed alpha, red, green and blue
    // channels.
    return Color(LocalAppTheme.current.palette.accent.argb)
}

/**
 * Because the return type is Nothing, callers can write an expression such as value ?:
 * throwIllegalArgument("...") and the compiler treats the code after the call as unreachable.
 */
fun throwIllegalArgument(message: String): Nothing {
    // The call never returns normally, and the message reaches the exception unchanged.
    throw IllegalArgumentException(message)
}
