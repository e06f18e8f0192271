/*
 * Links the membership screen to web pages, UI events and validation without holding any state of
 * its own. Each open method asks MembershipUrlBuilder for a URL and passes it, with the caller's
 * Context, to WebViewNavigator.openWithReferer. Events go to MembershipUiEventHandler together
 * with viewModelScope. toMembershipState turns a membership model into a MembershipValidationState
 * for the UI.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipStatusChecker
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ui.ErrorState
import javax.inject.Inject
import app.membership.url.MembershipUrlBuilder
import feature.membership.model.MembershipAndPartnerUiModel
import membership3.Partner

@HiltViewModel
class MembershipMainViewModel @Inject constructor(
    private val membershipWebPageRouter: MembershipUrlBuilder,
    private val inAppBrowser: WebViewNavigator,
    private val membershipUiEventHandler: MembershipUiEventHandler,

    ) : ViewModel() {

    fun openMembershipPage(context: Context) {
        val url = membershipWebPageRouter.membershipUrl()

        inAppBrowser.openWithReferer(context, url)
    }

    fun openAlternatePage(context: Context) {
        val alternateUrl = membershipWebPageRouter.managementUrl()

        inAppBrowser.openWithReferer(context, alternateUrl)
    }

    /**
     * The URL comes from directAddUrl for the given partner, not from the management URL that the
     * variable name suggests.
     */
    fun openPartnerPage(context: Context, partner: Partner) {
        val alternateUrl = membershipWebPageRouter.directAddUrl(partner)

        inAppBrowser.openWithReferer(context, alternateUrl)
    }

    fun dispatchUiEvent(event: MembershipUiState) {
        membershipUiEventHandler.produceEvent(viewModelScope, event)
    }

    /**
     * The checks run in order and the first match wins. A membership that is both within the
     * period and dormant therefore yields Invalid(MaintenanceError) rather than
     * InvalidMembershipError.
     */
    fun toMembershipState(membership: MembershipAndPartnerUiModel): MembershipValidationState {
        return when {
            // A missing partner or date falls back to 0 in the formatted maintenance range.
            MembershipStatusChecker.isMembershipWithinPeriod(membership) ->
                MembershipValidationState.Invalid(
                    ErrorState.MaintenanceError(PayServerDateUtil.formatDateRange(membership.partner?.maintenanceStartDate ?: 0, membership.partner?.maintenanceEndDate ?: 0))
                )
            // This branch is reached only when the membership is not within the period.
            MembershipStatusChecker.isDormantOrWithdrawn(membership) ->
                MembershipValidationState.Invalid(ErrorState.InvalidMembershipError)
            else -> MembershipValidationState.Valid
        }
    }
}
