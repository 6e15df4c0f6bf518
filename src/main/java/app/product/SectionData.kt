package app.product

import app.api.RaffleBanner

/** The head of the raffle page: its title and, when the shop has one, the page's banner. */
data class SectionData(val title: String, val banner: RaffleBanner?)
