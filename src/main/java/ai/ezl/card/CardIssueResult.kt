package ai.ezl.card

/**
 * Outcomes of card issuance. Being sealed, a when over it can be exhaustive. Only Complete is
 * success, and SdkError carries the cause.
 */
sealed class CardIssueResult {

    /**
     * 카드 발급 성공을 알립니다.
     */
    data object Complete : CardIssueResult()

    /**
     * 카드가 이미 발급되었음을 알리는 이벤트입니다.
     */
    data object AlreadyIssuedError : CardIssueResult()

    /**
     * 간편결제 서비스에 아직 회원 정보가 존재하지 않음을 알리는 이벤트입니다.
     */
    data object PayMemberNotFoundError : CardIssueResult()

    /**
     * 간편결제 회원정보가 존재하지만 비정상 상태임을 알리는 이벤트입니다.
     */
    data object PayMemberStatusError : CardIssueResult()

    /**
     * SDK 처리 중 오류가 발생했음을 알리는 이벤트입니다.
     */
    data class SdkError(val throwable: Throwable) : CardIssueResult()

    /**
     * 회원 정보(CI)를 추가로 업데이트해야 함을 알리는 이벤트입니다.
     */
    data class NeedCiUpdateError(val url: String) : CardIssueResult()

    /**
     * 보호자 동의가 필요함을 알리는 이벤트입니다.
     */
    data class ParentAgreementRequiredError(val url: String) : CardIssueResult()
}
