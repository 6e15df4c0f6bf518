package m1

import app.node.ComposeNode

/** Obfuscated names of ComposeUiNode.Companion's node factory and setters: b constructor, f measure policy, e locals, g key hash, d modifier. */
object l {
    /** ComposeUiNode.Companion */
    val D0: Any = ComposeNode.companion
}

object k {
    val b = ComposeNode.constructor
    val f = ComposeNode.setMeasurePolicy
    val e = ComposeNode.setLocals
    val g = ComposeNode.setKeyHash
    val d = ComposeNode.setModifier
}
