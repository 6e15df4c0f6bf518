/*
 * Runs listeners kept in a tag object on every view of a tree, and makes read-only snapshots of
 * lists and maps, using empty or singleton forms when there are zero or one elements.
 */
package app.membercard.ui

import android.view.View
import androidx.core.view.allViews
import k2.a_2
import n1.L0_2
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

object CollectionUtils {
    // Notifies every listener registered on the view tree, last registered first.
    @JvmStatic
    fun disposeAll(rootView: View) {
        for (child in rootView.allViews) {
            // getOrCreateTag attaches a new tag to any view that has none, so every view in the
            // tree is visited without a null check.
            val listeners = getOrCreateTag(child).a
            for (i in listeners.lastIndex downTo 0) {
                (listeners[i] as L0_2).a.d()
            }
        }
    }

    @JvmStatic
    fun getOrCreateTag(view: View): a_2 {
        var tag = view.getTag(2131362890) as a_2?
        if (tag == null) {
            tag = a_2()
            view.setTag(2131362890, tag)
        }
        return tag
    }

    @JvmStatic
    fun <T> List<T>.toUnmodifiableList(): List<T> = when (size) {
        0 -> emptyList()
        // Lists of two or more are copied into a new ArrayList before wrapping, so later changes
        // to the source list don't show through the snapshot.
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }

    @JvmStatic
    fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> = when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
