/*
 * Declares abstract reflection hooks for a class's field names, constructor, field accessors and
 * record check, and in its companion a composable product screen. The screen builds a product
 * details request from the customer id, navigator and product id, loads the product and a page
 * config, then loads items for the links found in the product. A saved-state flag set elsewhere
 * drives a snackbar whose action opens the cart. The product, config and item states are handed to
 * the bottom bar and the contents.
 */
package app.membercard.ui

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import config.AppProductQuery as ProductPageConfigRequest
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.navigation.Cart
import app.strings.MyPageItemKey
import app.mypage.MyPageActions
import app.product.MyPageItemsRequest
import app.product.ProductDetailsRequest
import productdetail.associatedProductIds as parseProductLinks
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class ProductPage {

    abstract fun getFieldNames(clazz: Class<*>): Array<String>

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>

    abstract fun findAccessor(
        clazz: Class<*>,
        field: Field,
    ): Method

    abstract fun isRecordType(clazz: Class<*>): Boolean

    companion object {
        @JvmStatic
        @Composable
        fun Content(
            actions: MyPageActions,
            productShopifyApiId: String,
        ) {
            val snackbarHostState = remember { SnackbarHostState() }
    
            // mobileAppからコンテンツを取得
            val design = LocalMobileApp.current.design
            val designButton = LocalMobileApp.current.designButton
    
            val uiStateHolder = actions.listenerHolder.currentHolder()
            val navigator = actions.navigator.currentNavigator()
            val customerState = actions.sessionToken.currentCustomer()
            // With no customer the account id is empty, and the request is still made.
            val customerId = customerState?.id ?: ""
            val item = ProductDetailsRequest(
                    uiStateHolder = uiStateHolder,
                    navigator = navigator,
                    shopifyId = productShopifyApiId,
                    accountId = customerId,
                )
    
            // 商品の基本情報を取得
            val productState = rememberQueryState(
                repository = actions.fetcher,
                request = item,
            )
            // Until the product loads, product is null and claimLinks is empty, so the items query
            // built below is held back by noFetchWhen and only runs once links appear.
            val productData = productState.inputValue
            val product = productData?.data
                    
            // claimLinksを取得
            val claimLinks = product?.let { parseProductLinks(it) } ?: emptyList()
            
            // ProductPageConfigを取得
            val configState = rememberQueryState(
                repository = actions.configFetcher,
                request = ProductPageConfigRequest(productShopifyApiId),
            )           
            
            // MyPageItemを取得
            val request = MyPageItemsRequest(
                    claimLinks = claimLinks,
                    listenerHolder = uiStateHolder,
                    navigator = navigator
                )
            val itemsState = rememberQueryState(
                repository = actions.fetcher,
                request = request,
                noFetchWhen = claimLinks.isEmpty()
            )
            
            // SnackBarの状態を管理
            val isShowSnackbarFlow = actions.screenContext.f()?.savedStateHandle
                ?.getStateFlow("isShowSnackbar", false)
            // When screenContext.f() or its saved state handle is null, a remembered local state
            // starting at false is used, so this source never shows the snackbar.
            val isShowSnackbarSavedState = isShowSnackbarFlow?.collectAsState()
            val isShowSnackbar = isShowSnackbarSavedState ?: remember { mutableStateOf(false) }
            // Resets the saved flag whenever the observed value changes, so a true value set
            // before arriving here shows one snackbar and is not replayed on a later recomposition
            // or return.
            LaunchedEffect(isShowSnackbar.value) {
                actions.screenContext.f()?.savedStateHandle?.set("isShowSnackbar", false)
            }

            // スナックバーに表示するメッセージ
            val snackbarMessage = remember { mutableStateOf(isShowSnackbar.value) }
            LaunchedEffect(isShowSnackbar.value) {
                if (isShowSnackbar.value) {
                    snackbarMessage.value = true
                }
            }
            val productCartItemAddedMessage = MyPageItemKey.ProductPageItemAddedToCart.toString()
            val productCartItemOpenCartButtonMessage = MyPageItemKey.ProductPageOpenCartButton.toString()
            
            // Keyed on the Boolean, so the snackbar shows each time the value turns true.
            // Indefinite duration keeps it up until it is dismissed or its action, which opens the
            // cart, is pressed. A key change cancels the effect, which removes a snackbar that is
            // still showing.
            LaunchedEffect(snackbarMessage.value) {
                if (snackbarMessage.value) {
                    if (snackbarHostState.showSnackbar(productCartItemAddedMessage, actionLabel = productCartItemOpenCartButtonMessage, duration = SnackbarDuration.Indefinite) == SnackbarResult.ActionPerformed) {
                        actions.navigator.navigate(Cart(true))
                    }
                    // Runs after the snackbar is dismissed or its action is pressed. The key
                    // change relaunches this effect with false, and the next true value shows the
                    // snackbar again.
                    snackbarMessage.value = false
                }
            }
        
            // Only the contents receive itemsState; the product and config states go to both
            // slots.
            Scaffold(
                bottomBar = {
                    ProductPageBottomBar(
                        configState = configState,
                        productState = productState,
                        actions = actions,
                        productShopifyApiId = productShopifyApiId,
                        designButton = designButton,
                        isShowSnackbar = snackbarMessage,
                    )
                },
                snackbarHost = {
                     SnackbarHost(hostState = snackbarHostState) 
                },
                content = {
                    ProductPageContents(
                        productState = productState,
                        configState = configState,
                        itemsState = itemsState,
                        actions = actions,
                        productShopifyApiId = productShopifyApiId,
                        design = design,
                    )
                }
            )
        }
    }
}
