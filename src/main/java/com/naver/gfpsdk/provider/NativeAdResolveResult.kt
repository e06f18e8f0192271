/*
 * Possible outcomes of resolving a native ad, each tied to an integer code.
 */
package com.naver.gfpsdk.provider

enum class NativeAdResolveResult(val value: Int) {
    PREMIUM(1),
    PREMIUM_BUT_FAILED(2),
    NOT_PREMIUM(0)
}
