package gif.decode

import coil3.decode.DecodeUtils
import coil3.decode.ImageSource
import coil3.gif.isGif
import okio.buffer

/**
 * Returns the source unchanged unless enforcement is on and the source is a GIF.
 */
fun applyMinimumFrameDelay(source: ImageSource, enforceMinimumFrameDelay: Boolean): ImageSource =
    if (enforceMinimumFrameDelay && DecodeUtils.isGif(source.source())) {
        val fixedFrameDelaySource = FrameDelayFixSource(source.source())
        ImageSource(fixedFrameDelaySource.buffer(), source.fileSystem)
    } else {
        source
    }
