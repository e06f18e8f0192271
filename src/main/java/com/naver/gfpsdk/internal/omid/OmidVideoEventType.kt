/*
 * Names the OMID ad and video events, from impression and click through playback quartiles, pause,
 * buffering, volume change and skip.
 */
package com.naver.gfpsdk.internal.omid

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class OmidVideoEventType {
    IMPRESSION,
    CLICK,
    VD_FULLSCREEN,
    VD_NORMAL,
    ERROR,

    VD_START,
    VD_1Q,
    VD_MID,
    VD_3Q,
    VD_COMPLETE,
    VD_PAUSE,
    VD_RESUME,
    VD_BUFFER_START,
    VD_BUFFER_END,
    VD_VOLUME_CHANGE,
    VD_SKIP
}
