package app.coupon.model

/**
 * Has no Room annotations, so this model is not a table.
 */
data class NearbyMerchantModel(
    val name: String, // 제휴처명
    val distance: Float, // 거리
    val reviewCount: Int, // 후기 개수
    val merchantImageUrl: String, // 실제 사용할 이미지 URL 링크
    val merchantWebUrl: String, // 제휴사 WEB
)
