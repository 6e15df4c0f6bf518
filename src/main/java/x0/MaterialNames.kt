/*
 * Maps short-named Kotlin entry points onto Material 3 and the app's own composables, so callers
 * using those names reach text styles, text, badges, buttons, dividers, icons and string
 * formatting. Most members pass every argument unchanged to an app.material helper or to Material
 * 3. B_2.a and Q1_2.a instead run the Material call inside composer.call, first turning the raw
 * Long colours and nullable modifiers they receive into Compose values. In those two, a colour of
 * 0L or a set default bit selects the library default, so callers pass 0 rather than a colour when
 * they want it.
 */
package x0

import B0.q
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.dispatch.asComposable
import app.dispatch.call
import app.material.TextBlock

// Obfuscated names of androidx.compose.material3, as compiled code calls them.
typealias j5_2 = androidx.compose.material3.Typography

/** Typography.bodySmall */
val j5_2.l: TextStyle get() = bodySmall

/** Typography.bodyMedium */
val j5_2.k: TextStyle get() = bodyMedium

/**
 * One name, a, serves as both a property and a function: read as a property it is the
 * LocalTextStyle composition local, and called with a style and content it provides that style to
 * the content.
 */
object c5_2 {
    /** LocalTextStyle. */
    val a get() = androidx.compose.material3.LocalTextStyle

    /** ProvideTextStyle(value, content). */
    @androidx.compose.runtime.Composable
    fun a(value: TextStyle, content: @androidx.compose.runtime.Composable () -> Unit) = androidx.compose.material3.ProvideTextStyle(value, content)

    /** Text(String, ...): the same call as TextBlock.text. */
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** ContentColorKt: a = LocalContentColor. */
object A0_2 {
    /**
     * Returns the composition local itself, not its value, so callers still read current inside a
     * composition.
     */
    val a get() = androidx.compose.material3.LocalContentColor
}

object B_2 {
    /** Badge(modifier, containerColor, contentColor, content): null and 0 stand for the defaults. */
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any, composer: Composer, changed: Int) = composer.call {
        // containerColor is a packed Color value: 0L picks BadgeDefaults.containerColor, and
        // toULong keeps the same 64 bits, so a Long taken from Color.value comes back as the same
        // colour.
        val container = if (containerColor == 0L) BadgeDefaults.containerColor else Color(containerColor.toULong())
        // The content colour is worked out from the container chosen just above, so with
        // contentColor 0L contentColorFor matches the colour actually drawn, even when that is the
        // default container; a null modifier becomes the empty Modifier.
        Badge(
            modifier ?: Modifier,
            container,
            if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
            content.asComposable<@androidx.compose.runtime.Composable RowScope.() -> Unit>(),
        )
    }
}

/** Typography.bodyLarge */
val j5_2.j: TextStyle get() = bodyLarge

/**
 * b = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content),
 * f = HorizontalDivider(modifier, thickness, color), g = IconButton(onClick, modifier, enabled, colors, interactionSource, content).
 */
object c2_2 {
    /**
     * Adds nothing of its own: nulls, the changed mask and the default mask reach
     * ActionButton.button exactly as given.
     */
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = app.material.ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

    /**
     * Forwards raw values: thickness stays a Float and color a packed Long, so
     * ActionButton.divider gets no Dp or Color conversion from here.
     */
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        app.material.ActionButton.divider(modifier, thickness, color, composer, changed, default)

    /**
     * The same pass-through as b, without the shape, elevation, border and content-padding
     * parameters.
     */
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = app.material.ActionButton.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, default)
}

/** String.format(format, *args); f ends two groups or nodes and then a third (q: true a node, false a replace group). */
object G0_2 {
    /**
     * The calls run in argument order, so swapping the arguments changes which of the three calls
     * gets which flag.
     */
    fun f(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
    }

    /**
     * Argument order differs from String.format: the argument array and its count come first and
     * the format string third, and name is passed on to StringFormatter with them.
     */
    fun b(args: Array<Any?>, count: Int, format: String, name: String): String = app.material.StringFormatter.format(args, count, format, name)
}

/** a = Icon(imageVector, contentDescription, modifier, tint); the default bit 8 leaves the tint to LocalContentColor. */
object Q1_2 {
    fun a(
        imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // In the default mask, bit 8 belongs to the fourth parameter, tint. With default = 8 and
        // tint = 0 the icon takes LocalContentColor.current, read in the composition, and tint is
        // ignored. With default = 0 the icon is drawn in Color(tint) as given.
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier ?: Modifier,
            if (default and 8 != 0) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()))
    }
}
