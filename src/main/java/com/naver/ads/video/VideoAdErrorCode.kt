package com.naver.ads.video

/**
 * Video ad errors. [code] is the VAST error code reported to the error URLs where VAST defines
 * one (1xx parsing, 3xx wrapper, 4xx linear, 5xx non-linear, 6xx companion, 900 undefined); the
 * SDK's own request errors use 1xxx.
 */
enum class VideoAdErrorCode(val code: Int) {
    VAST_PARSING_ERROR(100),
    VAST_LOAD_TIMEOUT(301),
    VAST_TOO_MANY_REDIRECTS(302),
    VAST_EMPTY_RESPONSE(303),
    VAST_MEDIA_LOAD_TIMEOUT(402),
    VIDEO_PLAY_ERROR(405),
    NON_LINEAR_AD_RENDERING_FAILED(500),
    COMPANION_AD_RENDERING_FAILED(600),
    COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED(602),
    COMPANION_AD_FETCHING_FAILED(603),
    COMPANION_ASSET_MISMATCH(604),
    INTERNAL_ERROR(900),
    FAILED_TO_REQUEST_ADS(1005),
    INVALID_ARGUMENTS(1101),
    PLAYLIST_NO_CONTENT_TRACKING(1205),
}
