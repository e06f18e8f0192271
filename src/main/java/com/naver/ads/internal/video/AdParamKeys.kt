/*
 * Holds the fixed key strings for ad parameters as compile-time constants, plus one list,
 * getAllKeys, that gathers the key constants so callers can walk all of them at once. Each value
 * is its constant's name with the underscores dropped, so LAT_LONG is "LATLONG"; RANDOM_LOWER and
 * DEFAULT_VALUE are the only two that break this pattern. Because the members are const val,
 * Kotlin copies their values into the code that uses them, so a changed value reaches that code
 * only once it is recompiled.
 */
package com.naver.ads.internal.video

object AdParamKeys {

    const val DOMAIN: String = "DOMAIN"

    const val EXTENSIONS: String = "EXTENSIONS"

    const val GDPR_CONSENT: String = "GDPRCONSENT"

    const val IFA: String = "IFA"

    const val IFA_TYPE: String = "IFATYPE"

    const val INVENTORY_STATE: String = "INVENTORYSTATE"

    const val LAT_LONG: String = "LATLONG"

    const val LIMIT_AD_TRACKING: String = "LIMITADTRACKING"

    const val MEDIA_MIME: String = "MEDIAMIME"

    const val MEDIA_PLAYHEAD: String = "MEDIAPLAYHEAD"

    const val OMID_PARTNER: String = "OMIDPARTNER"

    const val PAGE_URL: String = "PAGEURL"

    const val PLACEMENT_TYPE: String = "PLACEMENTTYPE"

    const val PLAYER_CAPABILITIES: String = "PLAYERCAPABILITIES"

    const val PLAYER_SIZE: String = "PLAYERSIZE"

    const val PLAYER_STATE: String = "PLAYERSTATE"

    const val POD_SEQUENCE: String = "PODSEQUENCE"

    /**
     * RANDOM and RANDOM_LOWER differ only in case, and both sit in getAllKeys, so a case-sensitive
     * match against that list accepts either spelling.
     */
    const val RANDOM: String = "RANDOM"

    const val RANDOM_LOWER: String = "random"

    const val REGULATIONS: String = "REGULATIONS"

    const val SERVER_SIDE: String = "SERVERSIDE"

    const val SERVER_UA: String = "SERVERUA"

    const val TIMESTAMP: String = "TIMESTAMP"

    const val TRANSACTION_ID: String = "TRANSACTIONID"

    const val UNIVERSAL_AD_ID: String = "UNIVERSALADID"

    const val VAST_VERSIONS: String = "VASTVERSIONS"

    const val VERIFICATION_VENDORS: String = "VERIFICATIONVENDORS"

    /**
     * DEFAULT_VALUE is the one constant here that is left out of getAllKeys, so code that walks
     * the list never treats "-1" as a parameter name.
     */
    const val DEFAULT_VALUE: String = "-1"

    const val REASON: String = "REASON"

    const val AD_CATEGORIES: String = "ADCATEGORIES"

    const val ERROR_CODE: String = "ERRORCODE"

    const val AD_COUNT: String = "ADCOUNT"

    const val AD_PLAYHEAD: String = "ADPLAYHEAD"

    const val AD_SERVING_ID: String = "ADSERVINGID"

    const val AD_TYPE: String = "ADTYPE"

    const val API_FRAMEWORKS: String = "APIFRAMEWORKS"

    const val APP_BUNDLE: String = "APPBUNDLE"

    const val ASSET_URI: String = "ASSETURI"

    const val BLOCKED_AD_CATEGORIES: String = "BLOCKEDADCATEGORIES"

    const val BREAK_MAX_AD_LENGTH: String = "BREAKMAXADLENGTH"

    const val BREAK_MAX_ADS: String = "BREAKMAXADS"

    const val BREAK_MAX_DURATION: String = "BREAKMAXDURATION"

    const val BREAK_MIN_AD_LENGTH: String = "BREAKMINADLENGTH"

    const val BREAK_MIN_DURATION: String = "BREAKMINDURATION"

    const val BREAK_POSITION: String = "BREAKPOSITION"

    const val CACHE_BUSTING: String = "CACHEBUSTING"

    const val CLICK_POS: String = "CLICKPOS"

    const val CLICK_TYPE: String = "CLICKTYPE"

    const val CLIENT_UA: String = "CLIENTUA"

    const val CONTENT_ID: String = "CONTENTID"

    const val CONTENT_PLAYHEAD: String = "CONTENTPLAYHEAD"

    const val CONTENT_URI: String = "CONTENTURI"

    const val DEVICE_IP: String = "DEVICEIP"

    const val DEVICE_UA: String = "DEVICEUA"

    /**
     * Built once, when the object is first used, and never changes after. It holds 53 keys, every
     * constant but DEFAULT_VALUE: alphabetical by value from AD_CATEGORIES to
     * VERIFICATION_VENDORS, with "random" right after "RANDOM", then REASON and ERROR_CODE
     * appended at the end. A new key constant is not picked up on its own; it must be added here
     * as well, or code that walks this list will skip it. No value repeats, so turning the list
     * into a set loses no entries.
     */
    val getAllKeys: List<String> =
        listOf(
            AdParamKeys.AD_CATEGORIES,
            AdParamKeys.AD_COUNT,
            AdParamKeys.AD_PLAYHEAD,
            AdParamKeys.AD_SERVING_ID,
            AdParamKeys.AD_TYPE,
            AdParamKeys.API_FRAMEWORKS,
            AdParamKeys.APP_BUNDLE,
            AdParamKeys.ASSET_URI,
            AdParamKeys.BLOCKED_AD_CATEGORIES,
            AdParamKeys.BREAK_MAX_AD_LENGTH,
            AdParamKeys.BREAK_MAX_ADS,
            AdParamKeys.BREAK_MAX_DURATION,
            AdParamKeys.BREAK_MIN_AD_LENGTH,
            AdParamKeys.BREAK_MIN_DURATION,
            AdParamKeys.BREAK_POSITION,
            AdParamKeys.CACHE_BUSTING,
            AdParamKeys.CLICK_POS,
            AdParamKeys.CLICK_TYPE,
            AdParamKeys.CLIENT_UA,
            AdParamKeys.CONTENT_ID,
            AdParamKeys.CONTENT_PLAYHEAD,
            AdParamKeys.CONTENT_URI,
            AdParamKeys.DEVICE_IP,
            AdParamKeys.DEVICE_UA,
            AdParamKeys.DOMAIN,
            AdParamKeys.EXTENSIONS,
            AdParamKeys.GDPR_CONSENT,
            AdParamKeys.IFA,
            AdParamKeys.IFA_TYPE,
            AdParamKeys.INVENTORY_STATE,
            AdParamKeys.LAT_LONG,
            AdParamKeys.LIMIT_AD_TRACKING,
            AdParamKeys.MEDIA_MIME,
            AdParamKeys.MEDIA_PLAYHEAD,
            AdParamKeys.OMID_PARTNER,
            AdParamKeys.PAGE_URL,
            AdParamKeys.PLACEMENT_TYPE,
            AdParamKeys.PLAYER_CAPABILITIES,
            AdParamKeys.PLAYER_SIZE,
            AdParamKeys.PLAYER_STATE,
            AdParamKeys.POD_SEQUENCE,
            AdParamKeys.RANDOM,
            AdParamKeys.RANDOM_LOWER,
            AdParamKeys.REGULATIONS,
            AdParamKeys.SERVER_SIDE,
            AdParamKeys.SERVER_UA,
            AdParamKeys.TIMESTAMP,
            AdParamKeys.TRANSACTION_ID,
            AdParamKeys.UNIVERSAL_AD_ID,
            AdParamKeys.VAST_VERSIONS,
            AdParamKeys.VERIFICATION_VENDORS,
            AdParamKeys.REASON,
            AdParamKeys.ERROR_CODE
        )
}
