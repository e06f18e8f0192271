package com.naver.gfpsdk

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * Required dimensions default to width and height when they are omitted.
 */
internal open class DrawableImageInfo(
    drawable: Drawable?,
    uri: Uri,
    scale: Double,
    override val width: Int,
    override val height: Int,
    requiredWidth: Int = width,
    requiredHeight: Int = height,
): ImageAsset {
    override val drawable: Drawable? = drawable
    override val uri: Uri = uri
    override val scale: Double = scale
    override val requiredWidth: Int = requiredWidth
    override val requiredHeight: Int = requiredHeight
}
