package com.pririnor.payapp.feature.membership.ui

import analytics.Analytics
import com.google.android.gms.internal.measurement.x0_2
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipApiException
import errors.ErrorType
import errorview.ErrorViewBinding
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import java.io.IOException

internal class ErrorCollector(
    private val fragment: MembershipErrorFragment
) : FlowCollector<CouponListState> {
    override suspend fun emit(value: CouponListState) {
        val loadState = value.loadState
        // Non-error states leave the error view as it is.
        if (loadState is LoadState.Error) {
            val throwable = loadState.throwable
            // The first matching branch wins; anything unrecognised falls back to a message of
            // null.
            val errorType = when (throwable) {
                is HttpRequestLimitException -> ErrorType.TooManyRequests
                is MembershipApiException -> ErrorType.Message(throwable.resultMessage)
                is IOException -> ErrorType.Network
                else -> ErrorType.Message(null)
            }
            // Throws if the fragment's binding is still null.
            val errorView = fragment.binding!!.errorView as ErrorViewBinding
            x0_2.b(errorView, errorType, null, null, {
                // Retry action: reloads data and sends the retry click event.
                fragment.viewModel.reload(true)
                Logger.instance.debug("Analytics.sendNClickEvent: " + "Mpayapp.pay/membership.dataretry")
                Analytics.nClickLogger?.send("Mpayapp.pay/membership.dataretry")
            }, 6)
        }
    }
}
