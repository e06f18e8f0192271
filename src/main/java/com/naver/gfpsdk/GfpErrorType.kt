package com.naver.gfpsdk

/**
 * Kinds of SDK errors. [errorCode] groups them: 1xx initialization and internal errors, 2xx load
 * errors, 3xx rendering errors, 4xx video errors.
 */
enum class GfpErrorType(val errorCode: Int, val defaultErrorMessage: String) {
    INIT_ERROR(100, "Failed to initialize the SDK."),
    INTERNAL_ERROR(101, "Internal error."),
    LOAD_ERROR(200, "Failed to load an ad."),
    LOAD_PARAM_ERROR(201, "Invalid ad request parameter."),
    LOAD_REQUEST_WF_ERROR(202, "Ad call request failed."),
    LOAD_PARSE_WF_ERROR(203, "Failed to parse the ad call response."),
    LOAD_REQUEST_TIMEOUT_ERROR(204, "Ad request timed out."),
    LOAD_NO_FILL_ERROR(205, "No ad to show."),
    NATIVE_RENDERING_ERROR(300, "Failed to render a native ad."),
    REWARDED_RENDERING_ERROR(301, "Failed to render a rewarded ad."),
    INTERSTITIAL_RENDERING_ERROR(302, "Failed to render an interstitial ad."),
    VIDEO_PLAYBACK_ERROR(400, "Video playback failed."),
    VIDEO_SCHEDULE_REQUEST_ERROR(401, "Video ad schedule request failed."),
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(402, "Video ad schedule id is missing."),
}
