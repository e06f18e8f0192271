package app.hmac

import com.pririnor.payapp.core.network.interceptor.HMACPhase
import com.pririnor.payapp.core.network.interceptor.HmacPhaseSelector
import javax.inject.Inject

/**
 * HMAC 페이즈 선택기의 실제 구현체.
 * 항상 [HMACPhase.REAL] 을 반환한다.
 */
class RealHmacPhaseProvider @Inject constructor() : HmacPhaseSelector {

    /**
     * The getter yields the same constant on every read, with no runtime phase switching.
     */
    override val phase: HMACPhase
        get() = HMACPhase.REAL
}
