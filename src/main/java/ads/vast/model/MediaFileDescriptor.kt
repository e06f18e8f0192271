package ads.vast.model

import android.os.Parcelable
import com.naver.ads.video.vast.raw.Delivery
import kotlinx.parcelize.Parcelize

/**
 * The media file chosen for a linear ad, as handed to the player: its uri, bitrate and size, and
 * the bitrate limit it was chosen under.
 */
@Parcelize
data class MediaFileDescriptor(
    val url: String,
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val maxBitrateKbps: Int,
    val type: String = "",
    val delivery: Delivery? = null,
) : Parcelable
