package image.transition

import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult

/** Places the result drawable into the [target] without any animation. */
internal class DefaultTransition(
    private val target: ImageTarget,
    private val result: ImageResult,
) :  Transition2 {

    /**
     * The result image may be null and is passed to the target as it is.
     */
    override fun transition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.image)
            is ErrorResult -> target.onError(result.image)
        }
    }

    /** A [Transition2.Factory] which always returns a [DefaultTransition]. */
    class Factory : Transition2.Factory {
        /**
         * Holds no state, so the shared DEFAULT instance can be reused for every request.
         */
        override fun create(target: ImageTarget, result: ImageResult): Transition2 =
            DefaultTransition(target,result)
    }
}
