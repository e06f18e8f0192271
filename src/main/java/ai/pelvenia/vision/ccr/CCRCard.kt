package ai.pelvenia.vision.ccr

/**
 * 카드 번호 정보: the recognized card number and its expiry as the card shows it.
 */
data class CCRCard(
    val number: String,
    val expirationDate: String
)
