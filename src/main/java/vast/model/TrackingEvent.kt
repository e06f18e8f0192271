/*
 * Parcelable tracking URL bound to one VastEvent, with optional offset text.
 */
package vast.model

import android.os.Parcelable
import com.naver.ads.video.vast.raw.VastEvent

interface TrackingEvent : Parcelable {
    val event: VastEvent
    val url: String
    val offset: String?
}
