package model

/** The points used on the cart: the applied point discount, if any. */
data class PointUsage(val appliedPoint: AppliedPoint?)

data class AppliedPoint(val amount: Int)

/** The design's point settings: the unit the amounts are shown in. */
data class PointSettings(val pointUnit: PointUnit)

data class PointUnit(val label: String)

/** The customer's approved points, which can be used. */
data class PointApproval(val approvedAmount: Int)
