package app.api

import kotlinx.datetime.Instant

/**
 * One node of the customer's announcements (Announcements query), by its kind: the query spreads one
 * fragment per announcement type. A node of a type without a fragment comes back as
 * OtherResultItem, with its __typename only.
 */
sealed interface ResultItem

/** ShopifyAnnouncementText: a message with a title and an optional image; date is publishTime. */
data class ResultItemWithDate(val id: String, val content: ResultsModel, val date: Instant) : ResultItem

data class ResultsModel(val id: String, val title: String, val avatarUrl: String?, val message: String)

/** ShopifyAnnouncementRaffleWin; details.link is the applicant's winnerResult. */
data class ResultItemWithStatus(val id: String, val content: RaffleResultsModel<WinnerApplicant>, val date: Instant) : ResultItem

/** ShopifyAnnouncementRaffleOfflinePaymentWin; details.link is the applicant's offlinePaymentWinnerResult. */
data class ResultItemWithPayment(val id: String, val content: RaffleResultsModel<RaffleDetails>, val date: Instant) : ResultItem

/** ShopifyAnnouncementRaffleLose; details.link is the applicant's loserResult. */
data class ResultItemWithRule(val id: String, val content: RaffleResultsModel<RaffleDetails>, val date: Instant) : ResultItem

/** ShopifyAnnouncementRaffleWait; details.link is the applicant's waitingResult. */
data class ResultItemWithCount(val id: String, val content: RaffleResultsModel<Applicant>, val date: Instant) : ResultItem

/** The content of a raffle announcement: the raffle's title and the customer's application (the win and wait kinds' own applicant). */
data class RaffleResultsModel<D>(val id: String, val title: String, val details: D)

/** The applicant; link is its result of the announcement's kind, null while there is none. */
data class RaffleDetails(val id: String, val link: RaffleLink?)

/** A raffle result; url is the result's id, which the row hands to ResultLinkAction. */
data class RaffleLink(val url: String)

/** The wait and win applicants' results ({ id }), which the rows read as their link. */
typealias WaitingResult = RaffleLink
typealias WinnerResultModel = RaffleLink
val Applicant.link get() = waitingResult
val WinnerApplicant.link get() = winnerResult

/** ShopifyAnnouncementURL: a title and image that open url. */
data class ResultItemWithUrl(val id: String, val content: OrderModel, val date: Instant) : ResultItem

data class OrderModel(val id: String, val avatarUrl: String?, val title: String, val url: String)

/** A node whose type the query has no fragment for. */
data class OtherResultItem(val __typename: String) : ResultItem

/** The page of announcements and where it ends. */
data class AnnouncementConnection(val nodes: List<ResultItem>, val pageInfo: PageInfo)

data class PageInfo(val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean)

/** The signed-in customer's unread count and one page of announcements. */
data class AnnouncementsCustomer(val id: String, val announcementUnreadCount: Int, val announcements: AnnouncementConnection)

/**
 * viewer { id application { id mobileApp { id customer } } }: the path to the customer that the
 * announcement operations select; customer is null for a guest (and when mobileApp is).
 */
data class CustomerPath<C : Any>(val id: String, val applicationId: String, val mobileAppId: String?, val customer: C?)
