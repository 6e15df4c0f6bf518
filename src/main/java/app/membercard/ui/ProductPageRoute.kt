@file:JvmName("ContentSectionKt")
@file:JvmMultifileClass

package app.membercard.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.ProductPage
import productdetail.ProductDetailScreen

/**
 * The product page (route ProductPage, RouteComposable 14): the product's detail. The first commit's gallery
 * ProductPageContent (QueryStateKt.kt) is still out and takes this one's place when it comes in.
 */
@Composable
fun ProductPageContent(navigator: MyPageActions, productPage: ProductPage) = with(navigator) { ProductDetailScreen(productPage.productShopifyAPIID) }
