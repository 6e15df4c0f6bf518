package N0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.ModifierMaterializer

// Obfuscated names of androidx.compose.ui's Modifier, materializeModifier and Alignment, as compiled code calls them.

/** Modifier (the companion, the empty modifier). */
object n_2 {
    val a: Modifier = Modifier
}

/** materializeModifier(composer, modifier) */
object a_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}

/** Alignment: a = TopStart, s = Start, o = CenterVertically, n = Top. */
object b_2 {
    val a: Alignment = Alignment.TopStart
    val n: Alignment.Vertical = Alignment.Top
    val s: Alignment.Horizontal = Alignment.Start
    val o: Alignment.Vertical = Alignment.CenterVertically
}

/** Modifier.then. */
fun Modifier.G(other: Modifier): Modifier = then(other)
