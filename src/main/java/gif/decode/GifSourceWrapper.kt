package gif.decode

import coil3.decode.h_2
import coil3.decode.s_2
import coil3.decode.t_2
import coil3.gif.c_2
import util.g0_2

/**
 * Returns the source unchanged unless enforcement is on and the c_2.c check passes.
 */
fun applyMinimumFrameDelay(source: s_2, enforceMinimumFrameDelay: Boolean): s_2 =
    if (enforceMinimumFrameDelay && c_2.c(h_2.a, source.source())) {
        val fixedFrameDelaySource = FrameDelayFixSource(source.source())
        t_2.c(g0_2.e(fixedFrameDelaySource), source.fileSystem)
    } else {
        source
    }
