package mpm.scheme

/**
 * MPM 스킴 데이터 클래스
 * @param reserveId 예약 ID
 * @param qrCode QR 코드 데이터
 * @param payType 결제 타입, null 가능
 * @param qrType QR 타입, null 가능
 * @param country 국가 코드, null 가능
 */
data class MpmScheme(
    val reserveId: String,
    val qrCode: String,
    val payType: String?,
    val qrType: String?,
    val country: String?
)
