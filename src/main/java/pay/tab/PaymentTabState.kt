package pay.tab

import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef

/**
 * 결제 화면에서 사용할 탭 화면 상태 정보를 관리하는 sealed interface
 * [Initializing]: 탭 정보를 적용하기 전 상태
 * [Initialized]: 탭 정보를 적용한 상태
 */
sealed interface PaymentTabState {
    data object Initializing : PaymentTabState

    /**
     * timestamp makes states with equal tabs compare unequal under data class equality.
     */
    data class Initialized(
        val tabs: List<PaymentTabDef>, // 사용 가능한 탭 정보
        val timestamp: Long,
        val isEqualsPreviousTab: Boolean,
    ) : PaymentTabState
}
