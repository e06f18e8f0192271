package welritec.payments.model

/**
 * Sealed, so a when over it must cover exactly these three outcomes.
 */
sealed class WelriTecSubscriptionCheckResult {
    /**
     * 현재 유효한 정기 결제 합의 목록이 있을 경우
     */
    data class ActiveSubscriptionExists(
        val activeSubscriptions: List<WelriTecPaymentsActiveSubscription>
    ) : WelriTecSubscriptionCheckResult()

    /**
     * 정기 결제 여부를 확인할 수 없음
     */
    data object CannotCheckSubscriptions : WelriTecSubscriptionCheckResult()

    /**
     * API 호출에 실패
     */
    data object ApiFailure : WelriTecSubscriptionCheckResult()
}
