/*
 * Wraps a single integer point balance as an immutable value.
 */
package app.payment.model

data class NPayPoint(val payPoint: Int /* 페이포인트 */)
