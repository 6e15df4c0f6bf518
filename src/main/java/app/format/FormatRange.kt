package app.format

/** "[prefix][min][separator][max]" with digit grouping, e.g. formatRange(0, 5000, "¥", " ~ ¥") is "¥0 ~ ¥5,000". */
fun formatRange(min: Int, max: Int, prefix: String, separator: String): String = "%s%,d%s%,d".format(prefix, min, separator, max)
