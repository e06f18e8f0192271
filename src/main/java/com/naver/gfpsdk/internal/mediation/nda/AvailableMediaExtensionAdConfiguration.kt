/*
 * Maps numeric extension types to media extension configuration class names, so a type read from
 * ad data can be turned into a known configuration.
 */
package com.naver.gfpsdk.internal.mediation.nda

enum class AvailableMediaExtensionAdConfiguration(val extensionType: Int, val className: String) {
    EXPAND_VIDEO(102, "com.naver.gfpsdk.mediation.expandvideo.ExpandVideoConfiguration"),
    COUNTDOWN(103, "com.naver.gfpsdk.mediation.countdown.CountDownConfiguration"),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.mediation.expandimage.ExpandImageConfiguration"),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.mediation.expandvideoplus.ExpandVideoPlusConfiguration"),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.mediation.dragexpandimage.DragExpandImageConfiguration"),
    EXPAND_VIDEO_PLUS_V2(107, "com.naver.gfpsdk.mediation.expandvideoplusv2.ExpandVideoPlusV2Configuration");

    companion object {
        @JvmStatic
        internal fun parse(extensionType: Int?): AvailableMediaExtensionAdConfiguration? {
            // Scans entries in order for a matching extensionType; a null or unlisted value, such
            // as 101, yields null.
            return entries.firstOrNull { it.extensionType == extensionType }
        }
    }
}
