package app.schema

/** The page a header right action opens: the footer tabs' PageKind. */
typealias PageTarget = WebPageType

/** The icon of a header right action: the footer tabs' FooterTabIcon. */
typealias PageType = types.IconType
