package app.navigation

import kotlinx.serialization.KSerializer

// The serializers that the first commit's route companions return and that no file holds, each the serializer of the
// route that it serves. R8 named a class route's serializer just before the route, in the order of the routes' names:
// b0 comes before c0, the point log route that ScreenContentLambda kind 1 reads (title, point, created, expiry), and C,
// F, I lie between the objects CartReceipt and Coupon, where Categories, Checkout and CollectionPage sort (C's route, D,
// has one field, as Categories). The first commit's names of the other routes are lost, so their places tell nothing.
object SerializerC : KSerializer<Categories> by Categories.serializer()
object SerializerF : KSerializer<Checkout> by Checkout.serializer()
object SerializerI : KSerializer<Collection> by Collection.serializer()
object SerializerLowerB0 : KSerializer<PointLogEvent> by PointLogEvent.serializer()
object ProductRestockSerializer : KSerializer<ProductRestock> by ProductRestock.serializer()
