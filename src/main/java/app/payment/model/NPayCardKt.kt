package app.payment.model

/**
 * NPayCard가 유효한지 확인하고, 유효하지 않으면 null 반환
 */
fun NPayCard?.takeIfNotEmpty() = this?.takeIf { it.cid?.isNotEmpty() == true }
