package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import kotlinx.coroutines.CoroutineScope

/**
 * [MstAvailabilityChecker] 를 제공받기 위한 interface
 */
interface MstProvider {
    /**
     * [MstAvailabilityChecker] 를 생성하여 반환하는 메소드
     *
     * @param coroutineScope [MstAvailabilityChecker] 에 전달할 coroutine scope
     */
    fun createMst(coroutineScope: CoroutineScope): MstAvailabilityChecker
}
