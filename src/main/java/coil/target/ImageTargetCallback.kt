package coil.target

import coil3.o_2

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface ImageTargetCallback {

    /**
     * Called with the placeholder image.
     */
    fun onPlaceholder(placeholder: o_2?) {}

    /**
     * Called with the result image.
     */
    fun onSuccess(result: o_2) {}

    /**
     * Called with the error image.
     */
    fun onError(error: o_2?) {}
}
