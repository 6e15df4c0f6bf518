/*
 * Lets code in package node use app.node.ComposeNode without qualifying it.
 */
package node

typealias ComposeNode = app.node.ComposeNode
