/*
 * Wraps section content in Z7.a, which gets the text-style and colour readers and providers,
 * unless a composition local marks the template as on. In that case the children compose directly.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import app.layout.SectionLayout
import app.text.SectionStyle
import app.membercard.ui.Z7

object ChildSectionSupport {
    @Composable
    fun ChildSection(modifier: Modifier, data: SectionStyle?, children: @Composable () -> Unit) {
        ChildSectionContent {
            SectionLayout(modifier, data, children)
        }
    }

    @Composable
    fun ChildSectionContent(child: @Composable () -> Unit) {
        val enabled = childSectionTemplate.current
        if (!enabled) {
            Z7.a(
                CompositionLocalReader.TextStyleLocal,
                ContentSlotLambda.TextStyleContent,
                CompositionLocalReader.ColorLocal,
                ContentSlotLambda.ColorContent,
            ) {
                child()
            }
        } else {
            child()
        }
    }

    /**
     * The default factory returns false, so with no provider above, the Z7.a path is taken.
     */
    val childSectionTemplate = compositionLocalOf(defaultFactory = FalseLambda)
}
