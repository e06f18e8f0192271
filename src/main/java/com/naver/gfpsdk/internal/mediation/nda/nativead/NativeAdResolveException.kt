package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.provider.NativeAdResolveResult

/**
 * 네이티브 광고의 해석 작업 도중 오류가 발생했을 때 throw 한다.
 */
class NativeAdResolveException : Exception {

    /**
     * 오류의 구체적 사유를 나타낸다.
     */
    val errorSubType: String

    /**
     * 주어진 AdInfo (서버 응답) 의 해석 결과를 포함한다.
     */
    val resolveResult: NativeAdResolveResult?

    /**
     * `errorSubType` 은 `GFP_FAILED_TO_RESOLVE` 로 설정된다.
     */
    constructor(resolveResult: NativeAdResolveResult?, message: String?) : super(message) {
        // Without an explicit subtype, this fixed value is used, so errorSubType is never empty of
        // meaning for resolve failures.
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.resolveResult = resolveResult
    }

    /**
     * `errorSubType` 은 `GFP_FAILED_TO_RESOLVE` 로 설정된다.
     */
    constructor(resolveResult: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.resolveResult = resolveResult
    }

    /**
     * `errorSubType` 을 지정할 수 있는 생성자.
     */
    constructor(errorSubType: String, message: String?) : super(message) {
        this.errorSubType = errorSubType
        // Subtype-only constructors carry no resolve result, so callers must handle a null
        // resolveResult.
        resolveResult = null
    }

    /**
     * `errorSubType` 을 지정할 수 있는 생성자.
     */
    constructor(errorSubType: String, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        resolveResult = null
    }

    /**
     * `errorSubType` 을 지정하거나 `resolveResult` 와 함께 사용할 수 있는 생성자.
     */
    constructor(errorSubType: String, resolveResult: NativeAdResolveResult?, message: String?) : super(
        message
    ) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }

    /**
     * `errorSubType` 을 지정하거나 `resolveResult` 와 함께 사용할 수 있는 생성자.
     */
    constructor(
        errorSubType: String,
        resolveResult: NativeAdResolveResult?,
        cause: Throwable?
    ) : super(cause) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }
}
