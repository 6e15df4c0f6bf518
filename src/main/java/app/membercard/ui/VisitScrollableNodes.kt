/*
 * Searches the semantics tree below the receiver depth first. It calls callback at depth + 1 for
 * each node that passes the skip checks, has non-empty bounds, and has both t1.j_2.e and t1.s_2.p
 * whose function returns above zero.
 */
package app.membercard.ui

private fun t1.p_2.visitScrollableNodes(
    depth: Int,
    callback: (s1.k) -> Unit
) {
    val queue = mutableListOf<t1.p_2>()
    queue.addAll(g(false, false, false))
    while (queue.isNotEmpty()) {
        // Taking from the end makes the list a stack, so the last node pushed is examined first.
        val node = queue.removeLast()
        // Invisible or flagged nodes are skipped together with their children
        if (!n1.I_2.m(node)) {
            continue
        }
        val config = node.d.a
        if (config.containsKey(t1.s_2.i)) {
            continue
        }
        val coordinator = node.c()
            ?: throwIllegalState("Expected semantics node to have a coordinator.")
        val bounds = A7.Q3_2.f(app.layout.X_2.e(coordinator))

        // Empty bounds clip the node and all its children
        if (bounds.a < bounds.c && bounds.b < bounds.d) {
            val scrollBy = config[t1.j_2.e] as Function2<*, *, *>?
            val progress = config[t1.s_2.p] as t1.i_2?

            if (scrollBy != null && progress != null &&
                ((progress.b as Function0<*>).invoke() as Number).toFloat() > 0f
            ) {
                callback(s1.k(node, depth + 1, bounds, coordinator))
                // A matching node's children are searched by this recursion at the deeper depth
                // instead of joining this stack.
                node.visitScrollableNodes(depth + 1, callback)
                continue
            }
            queue.addAll(node.g(false, false, false))
        }
    }
}
