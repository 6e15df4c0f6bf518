/*
 * Makes app.material's ActionButton and TextBlock available under the same names in package
 * material.
 */
package material

typealias ActionButton = app.material.ActionButton

typealias TextBlock = app.material.TextBlock
