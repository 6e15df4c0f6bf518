/*
 * Routes every click to one of many static handlers, chosen by the integer routeId given at
 * construction, so one listener class serves views across the plugin. owner and extra are untyped
 * and are cast only inside onClick, so a routeId paired with the wrong objects fails with a
 * ClassCastException when the view is clicked, not when the listener is built. Every route except
 * 10 passes the clicked view on to its handler. Route 10 does its own work inline and ignores the
 * view. Any routeId outside 0 to 26 goes to the lounge app button handler.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorViewHolder
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.databinding.ChViewMobileNumberInputBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener

import unisize.SnsLoginHolder

import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayItemViewHolder
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayItemViewHolder
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayAdapter
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayItemViewHolder
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.model.api.AlfReference
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.BubbleView
import io.channel.plugin.android.presentation.common.message.view.ChatView
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView
import io.channel.plugin.android.view.form.bottom_sheet_form.FormBottomSheetHolder
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput
import io.channel.plugin.android.view.form.dialog.CountryCodeAdapter
import io.channel.plugin.android.view.form.group.MobileNumberFormGroup

import jp.co.makip.unisizesdk.UnisizeEnquete

// Shared click listener; routeId selects which handler receives owner and extra.
@Suppress("UNCHECKED_CAST")
class DispatchingClickListener(val routeId: Int, val owner: Any?, val extra: Any?) : View.OnClickListener {
    /**
     * v may be null, as the platform signature allows; it is forwarded as is and no route checks
     * it here.
     */
    override fun onClick(v: View?) {
        // The argument order is not uniform: in routes 16, 17, 18, 26 and the fallback, owner
        // holds the data or context and extra holds the view or listener, the reverse of most
        // routes, and in route 8 owner is a listener interface rather than the view class, so a
        // new route must match its handler's parameter order.
        when (routeId) {
            0 -> GlobalNavigation.onNavigationButtonClick(owner as GlobalNavigation, extra as GlobalNavigation.Button, v)
            1 -> ChatActivity.onActionClick(owner as ChatActivity, extra as String, v)
            2 -> HostMessageTextView.onReferenceClick(owner as HostMessageTextView, extra as AlfReference, v)
            3 -> AbsSendingMessageHolder.onSendingActionClick(owner as AbsSendingMessageHolder, extra as OnSendingActionListener, v)
            // Generic types are erased, so this cast and the ones in routes 20 to 23 only check
            // that extra is a Function1 or Function2; a function with the wrong parameter types
            // fails later, inside the handler.
            4 -> LanguageSelectorViewHolder.LanguageEntry.onEntryClick(owner as LanguageSelectorViewHolder.LanguageEntry, extra as Function1<Any?, Unit>, v)
            5 -> BezierButton.onButtonClick(owner as BezierButton, extra as View.OnClickListener, v)
            6 -> BaseDialog.onDialogButtonClick(owner as BaseDialog, extra as View.OnClickListener, v)
            7 -> IconButtonBottomSheetDialog.onIconButtonClick(owner as IconButtonBottomSheetDialog, extra as OnIconButtonClickListener, v)
            8 -> InstagramPreviewItemView.onThumbnailClick(owner as OnInstagramThumbnailClickListener, extra as InstagramData, v)
            9 -> CommandParameterOverlayAdapter.onItemClick(owner as CommandParameterOverlayAdapter, extra as CommandParameterOverlayItemViewHolder, v)
            10 -> {
                // Route 10 closes the login view kept in holder: it releases the WebView inside
                // it, then detaches the view from the activity and clears holder's reference.
                val enquete = owner as UnisizeEnquete
                val holder = extra as SnsLoginHolder
                enquete.b("UnisizeSnsLoginView > setOnClickListener")
                val loginView = holder.loginView
                // When loginView is already null, the WebView teardown is skipped, but the removal
                // and the reset below still run.
                if (loginView != null) {
                    // The WebView is looked up by a fixed resource id; if the view has no such
                    // child, the lookup returns null and the teardown is skipped.
                    val webView = loginView.findViewById<WebView>(2131362953)
                    if (webView != null) {
                        // Loading stops and a blank page replaces the content before the clients
                        // are swapped for plain default ones, so the clients set earlier get no
                        // further callbacks while the view is torn down.
                        webView.stopLoading()
                        webView.loadUrl("about:blank")
                        webView.webViewClient = WebViewClient()
                        webView.webChromeClient = WebChromeClient()
                        webView.removeAllViews()
                        // destroy comes last because a destroyed WebView must not receive further
                        // calls.
                        webView.destroy()
                    }
                }
                // enquete.context must be an Activity, or the cast on the next line throws; the
                // login view is then removed from the activity's root content frame.
                val context = enquete.context
                (context as Activity).findViewById<FrameLayout>(android.R.id.content).removeView(holder.loginView)
                // Once the reference is cleared, a repeated click finds loginView null and skips
                // the WebView teardown.
                holder.loginView = null
            }
            11 -> SettingsHeaderView.onStateClick(owner as SettingsHeaderView, extra as SettingsHeaderView.State, v)
            12 -> AutoCompleteOverlayAdapter.onItemClick(owner as AutoCompleteOverlayAdapter, extra as AutoCompleteOverlayItemViewHolder, v)
            13 -> CommandOverlayAdapter.onItemClick(owner as CommandOverlayAdapter, extra as CommandOverlayItemViewHolder, v)
            14 -> AppWidgetsView.onWidgetClick(owner as AppWidgetsView, extra as AppWidgetInstallation, v)
            15 -> BubbleView.onButtonClick(owner as BubbleView, extra as Button, v)
            16 -> BubbleView.onWebPageClick(owner as WebPage, extra as BubbleView, v)
            17 -> ChatView.onContentItemClick(owner as BaseMessageContentItem, extra as ChatView, v)
            18 -> FullScreenPopupContentView.onWebPageClick(owner as WebPage, extra as FullScreenPopupContentView, v)
            19 -> FullScreenPopupContentView.onButtonClick(owner as FullScreenPopupContentView, extra as Button, v)
            20 -> BubblePopupView.onPopupClick(owner as BubblePopupView, extra as Function2<Any?, Any?, Unit>, v)
            21 -> BubblePopupView.onCloseClick(owner as BubblePopupView, extra as Function1<Any?, Unit>, v)
            22 -> FullScreenPopupView.onPopupClick(owner as FullScreenPopupView, extra as Function2<Any?, Any?, Unit>, v)
            23 -> FormBottomSheetHolder.onFormClick(owner as FormBottomSheetHolder, extra as Function1<Any?, Unit>, v)
            24 -> ChMobileNumberInput.onInputClick(owner as ChMobileNumberInput, extra as ChViewMobileNumberInputBinding, v)
            25 -> CountryCodeAdapter.ViewHolder.onCountryClick(owner as CountryCodeAdapter, extra as CountryCodeAdapter.Entry, v)
            26 -> MobileNumberFormGroup.onGroupClick(owner as Context, extra as MobileNumberFormGroup, v)
            else -> LoungeAppButtonView.onAppButtonClick(owner as Contact, extra as OnIntegrationClickListener, v)
        }
    }
}
