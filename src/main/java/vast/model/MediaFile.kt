/*
 * Parcelable media file description. Type, width, height, bitrate, mediaType and uri are non-null,
 * while delivery, codec, the min and max bitrate, the scaling flags and the file size may be null.
 */
package vast.model

import android.os.Parcelable
import com.naver.ads.video.vast.raw.Delivery
import com.naver.ads.video.vast.raw.MediaType

interface MediaFile : Parcelable {
    val delivery: Delivery?
    val type: String
    val width: Int
    val height: Int
    val codec: String?
    val id: String?
    val bitrate: Int
    val minBitrate: Int?
    val maxBitrate: Int?
    val scalable: Boolean?
    val maintainAspectRatio: Boolean?
    val apiFramework: String?
    val fileSize: Int?
    val mediaType: MediaType
    val uri: String
}
