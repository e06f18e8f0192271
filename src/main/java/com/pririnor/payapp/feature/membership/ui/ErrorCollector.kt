/*
 * Shows load errors from each coupon-list state in the fragment's retry view. When the state is an
 * error, its throwable is mapped to an error type, and the retry action reloads the shared view
 * model and sends an analytics click event. Non-error states leave the view untouched.
 */
package com.pririnor.payapp.feature.membership.ui

import app.analytics2.Analytics
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipApiException
import errors.ErrorType
import app.layout.ErrorRetryBinding
import errors.showError
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class ErrorCollector(
    private val fragment: MembershipErrorFragment
) : FlowCollector<CouponListState> {
    override suspend fun emit(value: CouponListState) {
        val loadState = value.loadState
        if (loadState is LoadState.Error) {
            val throwable = loadState.throwable
            // The first matching branch wins; any other throwable falls back to a message type
            // with a null message.
            val errorType = when (throwable) {
                is HttpRequestLimitException -> ErrorType.TooManyRequests
                is MembershipApiException -> ErrorType.Message(throwable.resultMessage)
                is IOException -> ErrorType.Network
                else -> ErrorType.Message(null)
            }
            // Needs the fragment's binding to be set, or the !! throws.
            val errorView = fragment.binding!!.errorView as ErrorRetryBinding
            errorView.showError(errorType) {
                fragment.viewModel.reload(true)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.dataretry")
            }
        }
    }
}
