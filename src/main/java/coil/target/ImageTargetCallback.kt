package coil.target

import coil3.Image

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface ImageTargetCallback {

    /**
     * Called with the placeholder image.
     */
    fun onPlaceholder(placeholder: Image?) {}

    /**
     * Called with the result image.
     */
    fun onSuccess(result: Image) {}

    /**
     * Called with the error image.
     */
    fun onError(error: Image?) {}
}
