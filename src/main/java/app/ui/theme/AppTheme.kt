/*
 * AppColors holds fixed colours that AppTheme maps into a Material light colour scheme, while
 * AppTypography is provided through LocalAppTypography around MaterialTheme. Inside AppTheme's
 * content, appColors returns that scheme and appTypography the provided styles; called outside it,
 * they return Material's default scheme and a default AppTypography.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's colours: dark text on light backgrounds, white text on primary, accent and badges.
 */
object AppColors {
    val primary = Color(0xFF212121)
    /**
     * AppTheme passes this, not AppColors.secondary, as the scheme's secondary; error uses the
     * same colour value.
     */
    val accent = Color(0xFFC62828)
    val onAccent = Color.White
    val badgeText = Color.White
    val background = Color.White
    val surface = Color.White
    val secondary = Color(0xFFF2F2F2)
    val cardBackground = Color.White
    val fieldBackground = Color(0xFFF0F0F0)
    val buttonBackground = Color(0xFF212121)
    val text = Color(0xFF212121)
    val subText = Color(0xFF6B6B6B)
    val iconTint = Color(0xFF6B6B6B)
    val border = Color(0xFFBDBDBD)
    val error = Color(0xFFC62828)
}

/** The app's text styles beside Material's. */
class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = AppColors.text),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = AppColors.subText),
)

/**
 * A read outside any provider gets a new default AppTypography, equal in values to the one
 * AppTheme provides.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** The Material colours of AppTheme, built from AppColors. */
@Composable
fun appColors(): ColorScheme = MaterialTheme.colorScheme

@Composable
fun appTypography(): AppTypography = LocalAppTypography.current

/** Draws [content] with the app's colours and text styles. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only a light scheme is built, and roles not listed keep lightColorScheme's defaults.
    val colors = lightColorScheme(
        primary = AppColors.primary,
        onPrimary = Color.White,
        secondary = AppColors.accent,
        onSecondary = AppColors.onAccent,
        background = AppColors.background,
        onBackground = AppColors.text,
        surface = AppColors.surface,
        onSurface = AppColors.text,
        onSurfaceVariant = AppColors.subText,
        outline = AppColors.border,
        error = AppColors.error,
    )
    // The provider wraps MaterialTheme, so content can read both the app styles and the scheme.
    CompositionLocalProvider(LocalAppTypography provides AppTypography()) {
        MaterialTheme(colorScheme = colors, content = content)
    }
}
