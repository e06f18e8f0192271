package com.naver.ads.ui

/**
 * Interface that defines functionalities of handling the round corners of a [View]
 *
 */
interface BorderCornerDecorator {
    /**
     * Sets the same corner radius for all four corners.
     *
     * @param cornerRadius The radius in pixels.
     */
    fun setCornerRadius(cornerRadius: Float)

    /**
     * Sets the corner radius for specific corners.
     *
     * @param topLeft The top-left corner radius.
     * @param topRight The top-right corner radius.
     * @param bottomRight The bottom-right corner radius.
     * @param bottomLeft The bottom-left corner radius.
     */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float)

    /**
     * Sets the color of the border.
     *
     * @param borderColor The color to be used for the border.
     */
    fun setBorderColor(borderColor: Int)

    /**
     * Sets the width of the border.
     *
     * @param borderWidth The width of the border in pixels.
     */
    fun setBorderWidth(borderWidth: Float)
}
