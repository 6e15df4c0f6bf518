package app.page

/** A page of a list: its cursors and whether more follows. */
typealias PageInfo = app.api.PageInfo
