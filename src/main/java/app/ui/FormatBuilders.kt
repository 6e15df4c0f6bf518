/*
 * Helpers for building format structures on a FormatBuilder, plus packing of int pairs into longs
 * and mapping of validity-period sources. The format helpers share one pattern: a lambda fills a
 * fresh builder from createEmpty(), the formats it collects are wrapped in a Formatter, and the
 * result is added as a single entry to the outer builder's structure.
 */
package app.ui

import app.datetime.model.ValidityPeriod
import app.datetime.remote.ValidityPeriodSource
import app.dispatch.FormatBuilder
import app.membercard.ui.pack
import app.notify.CompoundFormat
import app.notify.Formatter
import app.notify.FormatterList
import app.notify.LiteralFormat
import app.notify.ZeroFormat

// Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packIntPair(left: Int, right: Int): Long {
    // Masking the low half stops sign extension: with right = -1, a plain toLong() would set all
    // 64 bits and erase left.
    return left.toLong().shl(32) or (right.toLong() and 0xFFFFFFFF)
}

fun setCompoundFormat(
    builder: FormatBuilder,
    vararg otherFormats: (FormatBuilder) -> Unit,
    mainFormat: (FormatBuilder) -> Unit
) {
    // Each secondary lambda runs on its own empty builder, in argument order, before the main
    // lambda runs.
    val formatters = otherFormats.map { format ->
        val innerBuilder = builder.createEmpty()
        format(innerBuilder)
        val pattern = innerBuilder.structureBuilder()
        Formatter(pattern.formats)
    }
    val rootBuilder = builder.createEmpty()
    mainFormat(rootBuilder)
    val rootPattern = rootBuilder.structureBuilder()
    val formatter = Formatter(rootPattern.formats)
    // Only one CompoundFormat is added to the outer builder, whatever the number of secondary
    // formats.
    builder.structureBuilder().add(
        CompoundFormat(formatter, formatters)
    )
}

fun setZeroFormat(
    builder: FormatBuilder,
    onZero: String,
    format: (FormatBuilder) -> Unit
) {
    val pattern = builder.structureBuilder()
    val innerBuilder = builder.createEmpty()
    format(innerBuilder)
    val innerPattern = innerBuilder.structureBuilder()
    val formatter = Formatter(innerPattern.formats)
    // The inner formats are added under one ZeroFormat entry, together with the onZero text.
    pattern.add(
        ZeroFormat(onZero, formatter)
    )
}

fun createFormatter(
    builder: FormatBuilder
): FormatterList {
    val pattern = builder.structureBuilder()
    val formatters = pattern.formats
    // The list holds the builder's formats as they are at this call, so any steps added later are
    // appended after the formatter is made.
    return FormatterList(formatters)
}

fun appendLiteral(
    builder: FormatBuilder,
    value: String
) {
    builder.structureBuilder()
        .add(
            LiteralFormat(value)
        )
}

fun normalizePacked(p0: Long): Long {
    // The low 32 bits become right and the high 32 bits become left, the same layout packIntPair
    // writes.
    val right = p0.toInt()
    val left = p0.shr(32).toInt()
    return pack(left, right)
}

fun ValidityPeriodSource.toRange(): ValidityPeriod {
    return ValidityPeriod(startAt, endAt)
}
