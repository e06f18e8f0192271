/*
 * Defines an exception that carries a VideoAdErrorType and a VideoAdErrorCode alongside the usual
 * message and cause, with one constructor for each combination of message and cause. The companion
 * only declares string key constants, and nothing in this class reads them.
 */
package com.naver.ads.video

/**
 * The base class of errors thrown when a video processing is failed.
 */
public open class VideoAdError : Exception {
    public val errorType: VideoAdErrorType
    public val errorCode: VideoAdErrorCode

    public constructor(errorType: VideoAdErrorType, errorCode: VideoAdErrorCode, message: String?) : super(message) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * With only a cause, Exception(Throwable) takes the message from cause.toString().
     */
    public constructor(
            errorType: VideoAdErrorType,
            errorCode: VideoAdErrorCode,
            cause: Throwable
    ) : super(cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    public constructor(
        errorType: VideoAdErrorType,
        errorCode: VideoAdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(message, cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    public companion object {
        public const val KEY_MEDIA_URL: String = "mediaUrl"
        public const val KEY_REQUEST_SOURCE: String = "requestSource"
        public const val KEY_MEDIA_DELIVERY: String = "mediaDelivery"
        public const val KEY_MEDIA_TYPE: String = "mediaType"
    }
}
