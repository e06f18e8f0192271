/*
 * Parcelable mezzanine file description; unlike MediaFile, its delivery is required while its URI
 * may be null.
 */
package vast.model

import android.os.Parcelable
import com.naver.ads.video.vast.raw.Delivery
import com.naver.ads.video.vast.raw.MediaType

interface Mezzanine : Parcelable {
    val delivery: Delivery
    val type: String
    val width: Int
    val height: Int
    val codec: String?
    val id: String?
    val fileSize: Int?
    val mediaType: MediaType
    val uri: String?
}
