/*
 * Exposes FrameDecoder's factory to Coil's service loader as a decoder.
 */
package app.media

import coil3.util.DecoderServiceLoaderTarget
import video.FrameDecoder

class VideoFrameFetcher : DecoderServiceLoaderTarget {
  override fun factory() = FrameDecoder.Factory()
}
