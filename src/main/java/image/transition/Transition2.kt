package image.transition

import coil3.request.ImageResult

/**
 * Each transition instance is bound to one target and one result, so transition() needs no
 * arguments.
 */
interface Transition2 {

    /** Animate the drawable into the [target]. */
    fun transition()

    /**
     * Declared as a fun interface so a factory can be written as a lambda.
     */
    fun interface Factory {
        /**
         * Create a [Transition2] instance for the given [target] and [result].
         *
         * @param target The backing target for the request.
         * @param result The result of the request.
         */
        fun create(target: ImageTarget, result: ImageResult): Transition2

        // @JvmField makes DEFAULT a static field when used from Java.
        companion object {
            /**
             * Returns a [Factory] that always uses the [DefaultTransition] no matter the status
             * of the result.
             */
            @JvmField
            val DEFAULT: Factory = DefaultTransition.Factory()
        }
    }
}
