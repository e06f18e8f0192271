package ads.vast.model

import android.os.Parcelable

/**
 * Where an ad stands in its pod: its position, the pod's size and the content time it plays at.
 */
interface AdPodInfo : Parcelable {
    val adPosition: Int

    val totalAds: Int

    val timeOffsetMillis: Long
}
