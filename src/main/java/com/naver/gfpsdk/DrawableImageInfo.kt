/*
 * Holds an already-loaded drawable with its source URI, scale and pixel size, and returns each one
 * unchanged through the ImageAsset getters.
 */
package com.naver.gfpsdk

import android.graphics.drawable.Drawable
import android.net.Uri

open class DrawableImageInfo(
    private val drawable: Drawable?,
    private val uri: Uri,
    private val scale: Double,
    private val width: Int,
    private val height: Int,
    private val requiredWidth: Int = width,
    private val requiredHeight: Int = height,
): ImageAsset {
    override fun getDrawable(): Drawable? = drawable
    override fun getUri(): Uri = uri
    override fun getScale(): Double = scale
    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun getRequiredWidth(): Int = requiredWidth
    override fun getRequiredHeight(): Int = requiredHeight
}
