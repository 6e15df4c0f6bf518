/*
 * Looks up a navigator class's name from its @Navigator.Name annotation through a shared cache,
 * and forwards a request to reveal a node, with an optional rectangle, to a parent found for it.
 */
package app.membercard.ui

import N0.p_2
import Q3.Z_2
import T0.c_2
import androidx.navigation.Navigator
import k0.a_2
import k0.i_2
import k0.j_2
import m1.g_2
import m1.n_2

object NavigatorUtils {
    @JvmStatic
    fun getNavigatorName(navigatorClass: Class<*>): String {
        val cache = Z_2.b
        
        // キャッシュから取得を試みる
        val cachedName = cache[navigatorClass]
        if (cachedName != null) {
            return cachedName
        }
        
        // アノテーションから取得
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        val name = annotation?.value
        
        // A missing or empty name throws and is never cached, so each later call for that class
        // reads the annotation again and throws again.
        return if (name != null && name.isNotEmpty()) {
            // キャッシュに保存
            cache[navigatorClass] = name
            name
        } else {
            val className = navigatorClass.simpleName
            throw IllegalArgumentException("No @Navigator.Name annotation found for $className")
        }
    }

    // Asks the nearest bring-into-view parent to reveal this node.
    @JvmStatic
    suspend fun bringIntoView(node: n_2, rect: c_2?) {
        if (!(node as p_2).a.s) {
            return
        }
        val layoutCoordinates = g_2.u(node)
        val parent: a_2? = if (!(node as p_2).a.s) {
            null
        } else {
            (g_2.j(node, i_2.w) as a_2?) ?: j_2(node)
        }
        if (parent == null) {
            return
        }
        // The rectangle is passed as a lambda that returns it, and it may be null.
        parent.z(layoutCoordinates) { rect }
    }
}
