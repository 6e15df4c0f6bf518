/*
 * Re-exports three app.layout types in the ui package by alias.
 */
package ui

typealias AlignmentCompanion = app.layout.AlignmentCompanion

typealias ModifierCompanion = app.layout.ModifierCompanion

typealias ModifierMaterializer = app.layout.ModifierMaterializer
