package ads.video

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over AdSource must cover every subclass, here UriSource and XmlSource.
 * Subtypes must be Parcelable because VideoAdsRequest parcels its source.
 */
sealed class AdSource : Parcelable {
    @Parcelize
    data class UriSource(val uri: Uri) : AdSource()

    @Parcelize
    data class XmlSource(val xml: String) : AdSource()
}
