/*
 * Holds VAST macro names as string constants, gathers every one of them into the read-only list
 * SUPPORTED_MACROS, and defines a string to use when a macro has no known value. The object keeps
 * no mutable state, so it can be read from any thread in any order.
 */
package com.naver.ads.internal.video.vast

object VastMacros {
    /**
     * Each constant's value is exactly its own name in upper case, so a macro name read from a URL
     * can be compared directly with these strings.
     */
    const val ADCATEGORIES = "ADCATEGORIES"
    const val ADCOUNT = "ADCOUNT"
    const val ADPLAYHEAD = "ADPLAYHEAD"
    const val ADSERVINGID = "ADSERVINGID"
    const val ADTYPE = "ADTYPE"
    const val APIFRAMEWORKS = "APIFRAMEWORKS"
    const val APPBUNDLE = "APPBUNDLE"
    const val ASSETURI = "ASSETURI"
    const val BLOCKEDADCATEGORIES = "BLOCKEDADCATEGORIES"
    const val BREAKMAXADLENGTH = "BREAKMAXADLENGTH"
    const val BREAKMAXADS = "BREAKMAXADS"
    const val BREAKMAXDURATION = "BREAKMAXDURATION"
    const val BREAKMINADLENGTH = "BREAKMINADLENGTH"
    const val BREAKMINDURATION = "BREAKMINDURATION"
    const val BREAKPOSITION = "BREAKPOSITION"
    const val CACHEBUSTING = "CACHEBUSTING"
    const val CLICKPOS = "CLICKPOS"
    const val CLICKTYPE = "CLICKTYPE"
    const val CLIENTUA = "CLIENTUA"
    const val CONTENTID = "CONTENTID"
    const val CONTENTPLAYHEAD = "CONTENTPLAYHEAD"
    const val CONTENTURI = "CONTENTURI"
    const val DEVICEIP = "DEVICEIP"
    const val DEVICEUA = "DEVICEUA"
    const val DOMAIN = "DOMAIN"
    const val ERRORCODE = "ERRORCODE"
    const val EXTENSIONS = "EXTENSIONS"
    const val GDPRCONSENT = "GDPRCONSENT"
    const val IFA = "IFA"
    const val IFATYPE = "IFATYPE"
    const val INVENTORYSTATE = "INVENTORYSTATE"
    const val LATLONG = "LATLONG"
    const val LIMITADTRACKING = "LIMITADTRACKING"
    const val MEDIAMIME = "MEDIAMIME"
    const val MEDIAPLAYHEAD = "MEDIAPLAYHEAD"
    const val OMIDPARTNER = "OMIDPARTNER"
    const val PAGEURL = "PAGEURL"
    const val PLACEMENTTYPE = "PLACEMENTTYPE"
    const val PLAYERCAPABILITIES = "PLAYERCAPABILITIES"
    const val PLAYERSIZE = "PLAYERSIZE"
    const val PLAYERSTATE = "PLAYERSTATE"
    const val PODSEQUENCE = "PODSEQUENCE"
    const val RANDOM = "RANDOM"
    const val REASON = "REASON"
    const val REGULATIONS = "REGULATIONS"
    const val SERVERSIDE = "SERVERSIDE"
    const val SERVERUA = "SERVERUA"
    const val TIMESTAMP = "TIMESTAMP"
    const val TRANSACTIONID = "TRANSACTIONID"
    const val UNIVERSALADID = "UNIVERSALADID"
    const val VASTVERSIONS = "VASTVERSIONS"
    const val VERIFICATIONVENDORS = "VERIFICATIONVENDORS"
    /**
     * Only this constant is lower case; string comparison is case-sensitive, so "random" and
     * "RANDOM" are distinct names and both are listed below.
     */
    const val random = "random"

    /**
     * Lists every constant declared above exactly once, with the lower-case "random" written as a
     * literal of the same value. The order is close to alphabetical but not strictly so, since
     * REASON and ERRORCODE come last, so code should not rely on position. Membership checks here
     * are linear and case-sensitive.
     */
    val SUPPORTED_MACROS = listOf(
        ADCATEGORIES,
        ADCOUNT,
        ADPLAYHEAD,
        ADSERVINGID,
        ADTYPE,
        APIFRAMEWORKS,
        APPBUNDLE,
        ASSETURI,
        BLOCKEDADCATEGORIES,
        BREAKMAXADLENGTH,
        BREAKMAXADS,
        BREAKMAXDURATION,
        BREAKMINADLENGTH,
        BREAKMINDURATION,
        BREAKPOSITION,
        CACHEBUSTING,
        CLICKPOS,
        CLICKTYPE,
        CLIENTUA,
        CONTENTID,
        CONTENTPLAYHEAD,
        CONTENTURI,
        DEVICEIP,
        DEVICEUA,
        DOMAIN,
        EXTENSIONS,
        GDPRCONSENT,
        IFA,
        IFATYPE,
        INVENTORYSTATE,
        LATLONG,
        LIMITADTRACKING,
        MEDIAMIME,
        MEDIAPLAYHEAD,
        OMIDPARTNER,
        PAGEURL,
        PLACEMENTTYPE,
        PLAYERCAPABILITIES,
        PLAYERSIZE,
        PLAYERSTATE,
        PODSEQUENCE,
        RANDOM,
        "random",
        REGULATIONS,
        SERVERSIDE,
        SERVERUA,
        TIMESTAMP,
        TRANSACTIONID,
        UNIVERSALADID,
        VASTVERSIONS,
        VERIFICATIONVENDORS,
        REASON,
        ERRORCODE
    )

    /**
     * Kept as a string rather than a number so it can be placed straight into text, for example as
     * a replacement for a macro whose value is unknown.
     */
    const val UNKNOWN_MACRO_VALUE = "-1"
}
