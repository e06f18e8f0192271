package ads.video

import android.os.Parcelable

/**
 * Subtypes must be Parcelable because VideoAdsRequest parcels its source.
 */
sealed class AdSource : Parcelable
