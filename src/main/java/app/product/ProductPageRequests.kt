package app.product

import model.ProductQuery
import model.ProductsByIdsQuery
import types.GlobalId

/**
 * The product page's Storefront product (ProductPage.Content's names for ProductQuery's arguments): the
 * country, the language, the product, and the customer's access token (empty for a guest).
 */
fun ProductDetailsRequest(uiStateHolder: String, navigator: String, shopifyId: String, accountId: String) =
    ProductQuery(uiStateHolder, navigator, shopifyId, accountId)

/** The products that the product links to (the ids of its associated products), in the country and language. */
fun MyPageItemsRequest(claimLinks: List<GlobalId>, listenerHolder: String, navigator: String) =
    ProductsByIdsQuery(claimLinks, listenerHolder, navigator)
