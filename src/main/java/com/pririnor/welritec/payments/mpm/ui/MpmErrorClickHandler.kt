/*
 * Implements the error screen's action callbacks by forwarding each click to MpmUiHandler. Retry
 * goes to its onRetry lambda, and refresh goes to its reload. Most link actions open pages through
 * its web navigator with the current fragment's context, and the chatbot and overseas-settings
 * URLs are built from its API phase. requireContext throws when the current fragment has no
 * context, so these callbacks expect an attached fragment.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.mpm.ui.error.MpmErrorActionCallbacks
import weburl.UrlBuilder

/**
 * [MpmUiHandler] 의 에러 화면 액션 콜백 구현체.
 */
internal class MpmErrorClickHandler(
    private val handler: MpmUiHandler,
) : MpmErrorActionCallbacks {
    override fun onChatbotClick(view: View) {
        handler.webNavigator.openUrl(
            handler.currentFragment.requireContext(),
            UrlBuilder.build(
                handler.apiPhase,
                WelriTecPaymentsStaticBaseUrl.PAY_CHATBOT_STATIC_PAGE_URL,
                WelriTecPaymentsStaticPathUrl.CHATBOT_URL
            )
        )
    }

    override fun onRetryClick(view: View) {
        handler.onRetry.invoke()
    }

    override fun onRefreshClick(view: View) {
        handler.reload()
    }

    override fun onLinkClick(view: View, url: String) {
        handler.webNavigator.openUrl(handler.currentFragment.requireContext(), url)
    }

    override fun onOpenMerchantClick(view: View) {
        // The merchant URL is read from the payment UI state at click time, and an empty URL makes
        // the click do nothing.
        if (handler.paymentViewModel.uiState.stateFlow.value.merchantUrl.isNotEmpty()) {
            handler.webNavigator.openUrl(
                handler.currentFragment.requireContext(),
                handler.paymentViewModel.uiState.stateFlow.value.merchantUrl
            )
        }
    }

    override fun onExternalUrlClick(view: View, url: String) {
        // Unlike the other link actions, this one skips the web navigator and hands the URL to the
        // system as an ACTION_VIEW intent.
        handler.currentFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onOverseasSettingsClick(view: View) {
        handler.webNavigator.openUrl(
            handler.currentFragment.requireContext(),
            handler.apiPhase.basePayWebUrl + WelriTecPaymentsStaticPathUrl.OVERSEAS_PAYMENT_SETTINGS.path
        )
    }

    override fun onEventClick(view: View, url: String?, logId: String?) {
        // The click log is sent only when a logId is given, but navigation always happens, even
        // with a null url.
        if (logId != null) {
            handler.analytics.sendClick(logId)
        }
        handler.webNavigator.navigate(url, handler.pageUrl)
    }
}
