package layout

typealias ArrangementCompanion = app.foundation.ArrangementCompanion

/** rowMeasurePolicy, the Row's measure policy. */
typealias BoxLayout = app.foundation.RowColumnImplKt
