package app.payment.model

/**
 * Declares no members, so implementing it only tags a type. Sealed: the point-flow and cash-flow
 * module items are its only kinds, so a `when` over it needs no else branch.
 */
sealed interface PaymentMarker // 마커 인터페이스
