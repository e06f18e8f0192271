package gif.decode

import coil3.decode.i_2
import coil3.gif.AnimatedImageDecoder
import coil3.util.j_2

/**
 * Supplies the [AnimatedImageDecoder] factory with its default settings.
 */
 class AnimatedDecoderFactory : j_2 {
    /**
     * Each call builds a new factory using the no-argument constructor.
     */
    override fun factory(): i_2.a_2 {
        return AnimatedImageDecoder.b_2()
    }
}
