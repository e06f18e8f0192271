package com.pririnor.payapp.common.appconfig

/**
 * The payment the pay tab opens with, by its remote-config code.
 */
enum class PayType(val code: String) {
    NAVER("npay"),
    ;

    companion object {
        fun findOrDefault(code: String?, default: PayType): PayType = values().firstOrNull { it.code == code } ?: default
    }
}
