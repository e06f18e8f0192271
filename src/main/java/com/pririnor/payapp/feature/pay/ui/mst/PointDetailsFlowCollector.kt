/*
 * Each emitted value, whatever it is, logs a message and then opens the point-details sheet on the
 * fragment's child fragment manager for a fixed pay method service.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class PointDetailsFlowCollector<T>(private val fragment: MstFragment): FlowCollector<T> {
    override suspend fun emit(value: T) {
        Logger.instance.log("shouldShowPointDetails open bottomsheet")
        fragment.pointDetailsHelper.show(fragment.childFragmentManager, PayMethodService.NAVER_PAY)
    }
}
