/*
 * Refreshes point benefits by pushing states into paymentRepository rather than into a view model
 * flow. It sets Loading with PointBenefits.EMPTY, then Success with the fetched data.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import domain.PointBenefits
import domain.ResourceState

internal class UpdateRecentPointBenefitsAction(
    private val model: SelbeLorViewModel,
    private val useSkeleton: Boolean,
) {

    suspend operator fun invoke() {
        val result = runCatching {
            model.paymentRepository.setState(ResourceState.Loading(PointBenefits.EMPTY, useSkeleton))
            model.pointBenefitsRepository.fetchPointBenefits()
        }
        result.onSuccess { data ->
            model.paymentRepository.setState(ResourceState.Success(data, useSkeleton))
        }
        // A failed fetch reports PointBenefits.ERROR as the data beside the exception.
        result.exceptionOrNull()?.let { error ->
            model.paymentRepository.setState(ResourceState.Error(error, PointBenefits.ERROR, useSkeleton))
        }
    }
}
