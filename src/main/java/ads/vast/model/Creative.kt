/*
 * Declares the read-only properties a resolved creative exposes whatever its kind: ids, order
 * within the ad, extensions, tracking events and click URLs. LinearCreative and NonLinearCreative
 * build on it.
 */
package ads.vast.model

import android.os.Parcelable
import vast.model.Extension
import vast.model.TrackingEvent
import vast.model.UniversalAdId

/**
 * A creative of a resolved VAST ad (linear, nonlinear or companion).
 */
interface Creative : Parcelable {
    val id: String?

    val adId: String?

    val sequence: Int?

    val apiFramework: String?

    val creativeExtensions: List<Extension>

    val universalAdIds: List<UniversalAdId>

    val trackingEvents: List<TrackingEvent>

    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>

    val customClickUrlTemplates: List<String>
}
