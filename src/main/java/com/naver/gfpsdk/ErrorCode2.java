/*
 * String error codes in which each constant holds exactly its own name as its value. They are
 * grouped by kind: general and timeout failures, adapter lookup, missing or invalid input, no
 * fill, and rendering and slot failures.
 */
package com.naver.gfpsdk;

public final class ErrorCode2 {

    public static final String GFP_UNSPECIFIED_ERROR = "GFP_UNSPECIFIED_ERROR";
    public static final String GFP_NETWORK_ERROR = "GFP_NETWORK_ERROR";
    public static final String GFP_SERVER_ERROR = "GFP_SERVER_ERROR";
    public static final String GFP_INTERNAL_ERROR = "GFP_INTERNAL_ERROR";
    /**
     * Two separate timeout codes, so callers can tell an adapter load timeout from a request
     * timeout.
     */
    public static final String GFP_ADAPTER_LOAD_TIMEOUT = "GFP_ADAPTER_LOAD_TIMEOUT";
    public static final String GFP_REQUEST_TIMEOUT = "GFP_REQUEST_TIMEOUT";
    /**
     * Provider and adapter lookup codes, one for each ad format plus an unknown and a combined
     * variant.
     */
    public static final String GFP_NOT_REGISTERED_PROVIDER = "GFP_NOT_REGISTERED_PROVIDER";
    public static final String GFP_NOT_FOUND_UNKNOWN_ADAPTER = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
    public static final String GFP_NOT_FOUND_BANNER_ADAPTER = "GFP_NOT_FOUND_BANNER_ADAPTER";
    public static final String GFP_NOT_FOUND_VIDEO_ADAPTER = "GFP_NOT_FOUND_VIDEO_ADAPTER";
    public static final String GFP_NOT_FOUND_NATIVE_ADAPTER = "GFP_NOT_FOUND_NATIVE_ADAPTER";
    public static final String GFP_NOT_FOUND_REWARDED_ADAPTER = "GFP_NOT_FOUND_REWARDED_ADAPTER";
    public static final String GFP_NOT_FOUND_INTERSTITIAL_ADAPTER = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
    public static final String GFP_NOT_FOUND_COMBINED_ADAPTER = "GFP_NOT_FOUND_COMBINED_ADAPTER";
    /**
     * Codes for a missing WebView provider, missing parameters, invalid received properties and
     * third-party initialization.
     */
    public static final String GFP_MISSING_WEBVIEW_PROVIDER = "GFP_MISSING_WEBVIEW_PROVIDER";
    public static final String GFP_MISSING_PARAM = "GFP_MISSING_PARAM";
    public static final String GFP_RECEIVED_INVALID_PROPERTY = "GFP_RECEIVED_INVALID_PROPERTY";
    public static final String GFP_THIRD_PARTY_INIT_ERROR = "GFP_THIRD_PARTY_INIT_ERROR";
    public static final String GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE = "GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE";
    /**
     * No-fill codes, kept apart from the resolve and render failures below.
     */
    public static final String GFP_NO_FILL = "GFP_NO_FILL";
    public static final String GFP_AD_RULE_NO_FILL = "GFP_AD_RULE_NO_FILL";
    public static final String GFP_AD_SCHEDULE_EMPTY = "GFP_AD_SCHEDULE_EMPTY";
    public static final String GFP_FAILED_TO_RESOLVE = "GFP_FAILED_TO_RESOLVE";
    public static final String GFP_FAILED_TO_UNTRACK = "GFP_FAILED_TO_UNTRACK";
    public static final String GFP_FAILED_TO_RENDER_NATIVE_AD = "GFP_FAILED_TO_RENDER_NATIVE_AD";
    public static final String GFP_FAILED_TO_RENDER_REWARDED_AD = "GFP_FAILED_TO_RENDER_REWARDED_AD";
    public static final String GFP_FAILED_TO_RENDER_INTERSTITIAL_AD = "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD";

    /**
     * Slot related codes, separated from the others by a blank line.
     */
    public static final String GFP_NOT_SUPPORTED_SLOTS_TYPE = "GFP_NOT_SUPPORTED_SLOTS_TYPE";
    public static final String GFP_NOT_SUPPORTED_VISUAL_KEY = "GFP_NOT_SUPPORTED_VISUAL_KEY";
    public static final String GFP_FAILED_TO_BIND_SLOT_VIEW = "GFP_FAILED_TO_BIND_SLOT_VIEW";
    public static final String GFP_INVALID_SLOTS_RESPONSE = "GFP_INVALID_SLOTS_RESPONSE";
}
