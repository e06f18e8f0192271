/*
 * Stores a string value under a resource key; the value can also be read as a hex color.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import androidx.annotation.ColorInt
import app.device.ColorParser.parseHexColor

data class PropertyResource(
    override val key: String,
    val value: String,
) : Resource {

    /**
     * Parses value again on each call.
     */
    @ColorInt
    fun toColor(): Int = value.parseHexColor()
}
