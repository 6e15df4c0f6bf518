package app.format

/**
 * A product tag's format ("format:<name>" tags, as findFormatTag reads them). Nothing in the first commit names a
 * format, so none is listed.
 */
enum class FormatTag {
    ;

    companion object {
        val all: List<FormatTag> get() = entries
    }
}
