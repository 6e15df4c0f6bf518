package app.membercard.ui

/** An event that trackAppsFlyerEvent sends to AppsFlyer (e.g. app.analytics.PurchaseRevenueEvent). */
abstract class RevenueEvent
