package com.pririnor.payapp.feature.pay.core.support

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus

object NPayCardStatusChecker {

    /**
     * 카드가 사용 가능한지 서비스 상태 체크
     */
    fun isCardUsable(nPayCardDetail: NPayCardDetail): Boolean {
        return when (nPayCardDetail.serviceStatus) {
            NPayCreditCardServiceStatus.AVAILABLE -> true
            // Maintenance is not usable; every status other than AVAILABLE is rejected.
            NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> false
            else -> false
        }
    }

}
