package app.payment.model

/**
 * Declares no members, so implementing it only tags a type.
 */
interface PaymentMarker // 마커 인터페이스
