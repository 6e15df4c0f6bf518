/*
 * Chooses one outcome by precedence: an inactive session sends ShopifyCustomerLogin whatever was
 * clicked; with an active session, a primary-button click runs nextAction, otherwise
 * postponeAction runs.
 */
package app.notify

import access.isActiveNow
import mypage.MyPageActions
import app.navigation.ShopifyCustomerLogin
import session.ProductSession
import state.ResultState

suspend fun requestCoroutine(
  session: ProductSession,
  primaryBtnClickedOn: Boolean,
  nextAction: ResultState,
  postponeAction: ResultState,
  send: MyPageActions,
) {
  when {
    !session.isActiveNow() -> send.events.send(ShopifyCustomerLogin)
    !primaryBtnClickedOn -> postponeAction.action()
    else -> nextAction.action()
  }
}
