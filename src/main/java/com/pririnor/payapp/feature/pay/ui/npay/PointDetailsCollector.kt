/*
 * For each point details event it receives, logs a line and opens the point details bottom sheet
 * in the fragment's child fragment manager, passing the NAVER_PAY service.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import pointdetails.PointDetailsEvent

class PointDetailsCollector(private val fragment: NPayFragment) : FlowCollector<PointDetailsEvent> {
    override suspend fun emit(value: PointDetailsEvent) {
        Logger.instance.log("shouldShowPointDetails open bottomsheet")
        fragment.pointDetailsHelper.show(fragment.childFragmentManager, PayMethodService.NAVER_PAY)
    }
}
