/*
 * Declares the aspect-ratio contract for decorated views: a target ratio, a resize mode chosen by
 * integer key, and an optional listener for ratio changes.
 */
package com.naver.ads.ui

interface AspectRatioDecorator {

    interface AspectRatioListener {
        fun onAspectRatioChanged(targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean)
    }

    enum class ResizeMode(val key: Int) {
        FIT(0), FIXED_WIDTH(1), FIXED_HEIGHT(2), ZOOM(3), FILL(4);

        companion object {
            @JvmStatic
            fun parse(key: Int): ResizeMode? {
                return values().firstOrNull {
                    it.key == key
                }
            }
        }
    }

    fun setAspectRatio(aspectRatio: Float)

    fun setResizeMode(resizeMode: ResizeMode)

    fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?)
}
