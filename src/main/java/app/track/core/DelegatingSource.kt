/*
 * A NodeSource whose node() call forwards straight to the wrapped ofType source.
 */
package app.track.core

import app.membercard.ui.NodeSource

class DelegatingSource(val ofType: NodeSource) : NodeSource() {
	override fun node(): ContextNode {
		return ofType.node()
	}
}
