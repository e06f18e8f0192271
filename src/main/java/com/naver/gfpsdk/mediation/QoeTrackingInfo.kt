package com.naver.gfpsdk.mediation

/**
 * What a publisher gives for the quality-of-experience log of a video ad: where the log goes
 * ([hostString] and [path]), the ids it carries and [timeTable], the intervals in seconds between
 * two logs while the video plays.
 */
data class QoeTrackingInfo(
    val hostString: String,
    val path: String,
    val serviceId: String,
    val ownerServiceId: String,
    var creativeId: String?,
    val clientId: String,
    val appId: String,
    val viewerInfo: String,
    val cookieString: String,
    val timeTable: List<Int>,
)
