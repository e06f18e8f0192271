package ai.ezl.card

/**
 * @property oneTimeChargeLimitAmount 1회 충전한도입니다.
 * @property dailyChargeLimitAmount 1일 충전한도입니다.
 * @property monthlyChargeLimitAmount 1달 충전한도입니다.
 * @property displayChargeLimitAmount 보유한도입니다.
 */
data class EzlChargeAmountLimit(
    val oneTimeChargeLimitAmount: Int,
    val dailyChargeLimitAmount: Int,
    val monthlyChargeLimitAmount: Int,
    val displayChargeLimitAmount: Int,
)
