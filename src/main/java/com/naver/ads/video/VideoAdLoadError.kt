package com.naver.ads.video

/**
 * A video ad failed to load (request, parsing or wrapper resolution).
 */
class VideoAdLoadError : VideoAdError {
    constructor(errorCode: VideoAdErrorCode, message: String?) : super(VideoAdErrorType.LOAD, errorCode, message)

    constructor(errorCode: VideoAdErrorCode, cause: Throwable) : super(VideoAdErrorType.LOAD, errorCode, cause)

    constructor(errorCode: VideoAdErrorCode, message: String?, cause: Throwable) :
        super(VideoAdErrorType.LOAD, errorCode, message, cause)
}
