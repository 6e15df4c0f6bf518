/*
 * Wraps a single id, so equality and hashing depend on it alone.
 */
package app.api

import app.ids.AnnouncementMasterId

data class OfflinePaymentWinnerResult(val id: AnnouncementMasterId)
