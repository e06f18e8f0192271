/*
 * Crossfades from a target's current drawable to a loaded image. The nested factory uses this only
 * for successful results that were not served from the memory cache. In every other case it
 * delegates to the default factory, which places the image without animation.
 */
package image.transition

import coil3.asDrawable
import coil3.asImage
import coil3.decode.DataSource
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult

internal class CrossfadeTransition @JvmOverloads constructor(
    private val target: ImageTarget,
    private val result: ImageResult,
    val durationMillis: Int = 200,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition2 {
    /**
     * Rejects zero or negative durations with an IllegalArgumentException at construction.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    /**
     * The fifth parameter is true for any error result, or for a success whose f() returns false.
     * The params object is then turned into an image and passed to onSuccess or onError, depending
     * on the result type.
     */
    override fun transition() {
        // Create the transition.
        val params = TransitionParams(
            target.drawable,
            result.image?.asDrawable(target.view.resources),
            result.request.z(),
            durationMillis,
            result !is SuccessResult || !result.f(),
            preferExactIntrinsicSize,
        )

        // Start the transition.
        when (result) {
            is SuccessResult -> target.onSuccess(params.asImage())
            is ErrorResult -> target.onError(params.asImage())
        }
    }

    /** A [Transition2.Factory] implementation which crossfades between drawables. */
    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 200,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition2.Factory {
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ImageTarget, result: ImageResult):  Transition2 {
            if (result !is SuccessResult) {
                return Transition2.Factory.DEFAULT.create(target, result)
            }
            // Memory-cache hits skip the crossfade and appear at once.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition2.Factory.DEFAULT.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }
    }
}
