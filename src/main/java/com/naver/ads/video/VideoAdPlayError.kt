package com.naver.ads.video

/**
 * A video ad failed while playing. Without an error code it counts as an internal error.
 */
class VideoAdPlayError : VideoAdError {
    constructor(errorCode: VideoAdErrorCode?, message: String?) :
        super(VideoAdErrorType.PLAY, errorCode ?: VideoAdErrorCode.INTERNAL_ERROR, message)

    constructor(errorCode: VideoAdErrorCode?, cause: Throwable) :
        super(VideoAdErrorType.PLAY, errorCode ?: VideoAdErrorCode.INTERNAL_ERROR, cause)

    constructor(errorCode: VideoAdErrorCode?, message: String?, cause: Throwable) :
        super(VideoAdErrorType.PLAY, errorCode ?: VideoAdErrorCode.INTERNAL_ERROR, message, cause)
}
