/*
 * Turns each emitted CouponListState into an error shown on the fragment's error view; only a
 * LoadFailure that carries a throwable acts, and every other state is ignored.
 */
package com.pririnor.payapp.feature.coupon.ui

import com.google.android.gms.internal.measurement.b
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import errors.ErrorType
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * 오류 상태 수집
 */
internal class ErrorStateCollector(
    private val fragment: CouponErrorFragment,
) : FlowCollector<CouponListState> {
    override suspend fun emit(value: CouponListState) {
        (value.loadState as? LoadState.LoadFailure)?.throwable?.also { throwable ->
            val errorType = when (throwable) {
                is CouponApiException -> {
                    ErrorType.Message(throwable.resultMessage)
                }
                is IOException -> {
                    ErrorType.Network
                }
                else -> {
                    ErrorType.Message(null)
                }
            }
            // Fails if the fragment's binding is still null; the retry lambda calls retry(true) on
            // the shared view model.
            fragment.binding!!.errorView.b(errorType, retry = { fragment.viewModel.retry(true) })
        }
    }
}
