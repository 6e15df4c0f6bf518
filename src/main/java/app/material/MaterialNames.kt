/*
 * Rebuilds ordinary material3 calls from a flattened calling form. Each wrapper takes every
 * parameter positionally, plus a Composer and Int masks. It turns packed Long colours, Float dps
 * and packed text units back into Compose values, and maps Int codes to TextOverflow or
 * FabPosition by hash code. It then calls the real composable inside composer.call. Nullable
 * object parameters must be non-null whenever their bit is clear, because the wrappers unwrap them
 * with !!.
 */
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.dispatch.asComposable
import app.dispatch.call

// Compiled-form names of androidx.compose.material3 and the app theme. Each composable is reached by the
// composable-lambda bridge (Composer.call); a bit of `default` set means "use the parameter's default".

typealias AppTypography = app.ui.theme.AppTypography

/**
 * Exposes the theme's typography composition local under the member name local.
 */
object LocalAppTypography {
    val local = app.ui.theme.LocalAppTypography
}

/**
 * Tests bit i of the mask; infix and binds tighter than !=, so this is (this and (1 shl i)) != 0.
 * For a mask of 6, bits 1 and 2 are set and bit 0 is not.
 */
private fun Int.bit(i: Int) = this and (1 shl i) != 0

/** A TextUnit from its packed JVM form (TextUnit's constructor is internal): low 32 bits the value, bits 32.. the type. */
private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    // A type field of 0 ignores the low word entirely.
    0L -> TextUnit.Unspecified
    // Example: a packed value whose high word is 1 and whose low word holds the bits of 14f
    // decodes to 14.sp; any type other than 0 or 1 is read as Em.
    1L -> TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
    else -> TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
}

object TextBlock {
    /** material3 Text(String, ...) as the compiler calls it: Text--4IGK_g(..., composer, changed, changed1, default). */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.call {
        // Bit 0 belongs to text, which has no default, so the mask starts at bit 1 for modifier.
        // overflow is matched by hashCode against the five listed TextOverflow values, and first
        // throws NoSuchElementException if none matches. style reads LocalTextStyle.current only
        // when bit 16 is set.
        Text(
            text,
            modifier = if (default.bit(1)) Modifier else modifier!!,
            color = if (default.bit(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default.bit(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (default.bit(4)) null else fontStyle,
            fontWeight = if (default.bit(5)) null else fontWeight,
            fontFamily = if (default.bit(6)) null else fontFamily,
            letterSpacing = if (default.bit(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (default.bit(8)) null else textDecoration,
            textAlign = if (default.bit(9)) null else textAlign,
            lineHeight = if (default.bit(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.bit(11)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis).first { it.hashCode() == overflow },
            softWrap = if (default.bit(12)) true else softWrap,
            maxLines = if (default.bit(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.bit(14)) 1 else minLines,
            onTextLayout = if (default.bit(15)) null else onTextLayout,
            style = if (default.bit(16)) LocalTextStyle.current else style!!,
        )
    }
}

/**
 * Groups the flattened wrappers for HorizontalDivider, Button and IconButton.
 */
object ActionButton {
    /** material3 HorizontalDivider(modifier, thickness, color). */
    fun show(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = composer.call {
        // The mask starts at bit 0 here because modifier is the first parameter; thickness is a
        // raw Float made into Dp and color a packed Long made into Color.
        HorizontalDivider(
            if (default.bit(0)) Modifier else modifier!!,
            if (default.bit(1)) DividerDefaults.Thickness else Dp(thickness),
            if (default.bit(2)) DividerDefaults.color else Color(color.toULong()),
        )
    }

    /**
     * divider and Divider below both forward every argument to show unchanged, so a change to show
     * changes all three.
     */
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        show(modifier, thickness, color, composer, changed, default)

    fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        show(modifier, thickness, color, composer, changed, default)

    /** material3 Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // onClick is re-wrapped in a lambda because it arrives as Function0<*>, and content is
        // cast to a RowScope composable. elevation and border pass through as given when their bit
        // is clear, while shape, colors and contentPadding are unwrapped with !!.
        Button(
            { onClick() },
            if (default.bit(1)) Modifier else modifier!!,
            if (default.bit(2)) true else enabled,
            if (default.bit(3)) ButtonDefaults.shape else shape!!,
            if (default.bit(4)) ButtonDefaults.buttonColors() else colors!!,
            if (default.bit(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.bit(6)) null else border,
            if (default.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default.bit(8)) null else interactionSource,
            content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }

    /**
     * Forwards to button with every argument unchanged.
     */
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // Mask bits 1 to 4 cover modifier, enabled, colors and interactionSource; asComposable
        // takes its target type from IconButton's content slot.
        IconButton(
            { onClick() },
            if (default.bit(1)) Modifier else modifier!!,
            if (default.bit(2)) true else enabled,
            if (default.bit(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default.bit(4)) null else interactionSource,
            content = content.asComposable(),
        )
    }
}

object ScaffoldComposables {
    /**
     * Empty slot given to topBar, bottomBar, snackbarHost and floatingActionButton whenever their
     * bit is set.
     */
    private val none: @Composable () -> Unit = {}

    /** material3 Scaffold; the slots are the compiler's composable lambdas, Function2/Function3 objects. */
    @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // Resolved before the call because contentColor's default, contentColorFor(container),
        // depends on it; with bit 6 set it is the theme's background colour.
        val container = if (default.bit(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // floatingActionButtonPosition is matched by hashCode against four FabPosition values, so
        // an unmatched code throws NoSuchElementException; with bit 5 set it is End.
        Scaffold(
            if (default.bit(0)) Modifier else modifier!!,
            if (default.bit(1)) none else topBar.asComposable(),
            if (default.bit(2)) none else bottomBar.asComposable(),
            if (default.bit(3)) none else snackbarHost.asComposable(),
            if (default.bit(4)) none else floatingActionButton.asComposable(),
            if (default.bit(5)) FabPosition.End else listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay).first { it.hashCode() == floatingActionButtonPosition },
            container,
            if (default.bit(7)) contentColorFor(container) else Color(contentColor.toULong()),
            if (default.bit(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            content.asComposable(),
        )
    }
}

/**
 * copyOf(count) trims args to count entries, or pads them with nulls when count exceeds the array;
 * args of size 3 with count 2 pass only the first two to String.format.
 */
object StringFormatter {
    /** String.format(format, *args) as the compiler writes it: the array, its length, the format, the call's name. */
    fun format(args: Array<Any?>, count: Int, format: String, name: String): String = String.format(format, *args.copyOf(count))
}
