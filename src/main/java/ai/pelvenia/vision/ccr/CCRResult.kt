package ai.pelvenia.vision.ccr

/**
 * 카드 번호 정보.
 *
 * @property code 결과 상태.
 * @property card 카드 번호 정보.
 */
data class CCRResult constructor(
    override val code: ICCRResult.Code,
    override val card: CCRCard? = null
) : ICCRResult
