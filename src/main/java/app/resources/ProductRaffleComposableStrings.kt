package app.resources

/** The raffle page's text keys: the app's keys. */
typealias ProductRaffleComposableStrings = app.strings.MyPageItemKey
