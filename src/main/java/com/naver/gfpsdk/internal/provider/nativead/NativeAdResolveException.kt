/*
 * Exception that carries an optional NativeAdResolveResult along with a message, a cause or both;
 * each constructor stores the result, which may be null.
 */
package com.naver.gfpsdk.internal.provider.nativead

import com.naver.gfpsdk.provider.NativeAdResolveResult

class NativeAdResolveException : Exception {
    val resolveResult: NativeAdResolveResult?

    constructor(resolveResult: NativeAdResolveResult?, message: String?) : super(message) {
        this.resolveResult = resolveResult
    }

    constructor(resolveResult: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        this.resolveResult = resolveResult
    }

    /**
     * Unlike the other two constructors, this one takes a non-null cause.
     */
    constructor(resolveResult: NativeAdResolveResult?, message: String?, cause: Throwable) : super(message, cause) {
        this.resolveResult = resolveResult
    }
}
