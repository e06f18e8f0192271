/*
 * Extension helpers on MediaMetadataRetriever that request video frames in a preferred bitmap
 * config where the running API level allows it, and that free the retriever once a block finishes.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.BitmapParams
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
internal fun MediaMetadataRetriever.getFrameAtIndexWithConfig(
  frameIndex: Int,
  config: Bitmap.Config,
): Bitmap? {
  // BitmapParams exists from API 28, which is why this helper requires P.
  val params = BitmapParams()
  params.preferredConfig = config
  return getFrameAtIndex(frameIndex, params)
}

internal fun MediaMetadataRetriever.getFrameAtTimeCompat(
  timeUs: Long,
  option: Int,
  config: Bitmap.Config,
): Bitmap? {
  // getFrameAtTime accepts BitmapParams only from API 30; below that the config argument is
  // ignored and the platform's default config is used.
  return if (SDK_INT >= Build.VERSION_CODES.R) {
    val params = BitmapParams()
    params.preferredConfig = config
    getFrameAtTime(timeUs, option, params)
  } else {
    getFrameAtTime(timeUs, option)
  }
}

/**
 * getScaledFrameAtTime exists from API 27, which is why this helper requires O_MR1 even though the
 * config is honored only from API 30.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
internal fun MediaMetadataRetriever.getScaledFrameAtTimeCompat(
  timeUs: Long,
  option: Int,
  dstWidth: Int,
  dstHeight: Int,
  config: Bitmap.Config,
): Bitmap? {
  return if (SDK_INT >= Build.VERSION_CODES.R) {
    val params = BitmapParams()
    params.preferredConfig = config
    getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight, params)
  } else {
    getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight)
  }
}

/**
 * Runs block with the retriever as receiver and returns its result, freeing the retriever in
 * finally even when block throws.
 */
internal inline fun <T> MediaMetadataRetriever.useRetriever(block: MediaMetadataRetriever.() -> T): T {
  return try {
    block()
  } finally {
    // close() (AutoCloseable) exists only from API 29; release() frees the same resources before.
    if (SDK_INT >= Build.VERSION_CODES.Q) close() else release()
  }
}
