package com.naver.ads.video

/**
 * Video formats a media file may have; [mimeType] is the VAST MediaFile type.
 */
enum class VideoAdMimeType(val mimeType: String) {
    MP4("video/mp4"),
    WEBM("video/webm"),
    THREE_GPP("video/3gpp"),
    HLS("application/x-mpegURL"),
    DASH("application/dash+xml"),
    ;

    companion object {
        /** Types of progressively downloaded files. */
        @JvmStatic
        fun getProgressMimeTypeStrings(): Set<String> = setOf(MP4, WEBM, THREE_GPP).mapTo(HashSet()) { it.mimeType }

        @JvmStatic
        fun getHlsMimeTypeStrings(): Set<String> = setOf(HLS.mimeType)
    }
}
