package com.pelvenia.ai.common

import android.graphics.ImageFormat

/**
 * Describes a raw camera frame: its size, its ImageFormat (NV21 by default) and its rotation as a
 * quarter-turn index (0 = 0°, 1 = 90°, 2 = 180°, 3 = 270°).
 */
class VisionImageMetadata private constructor(
    val width: Int,
    val height: Int,
    val format: Int,
    val rotation: Int
) {
    class Builder {
        private var width = 0
        private var height = 0
        private var format = ImageFormat.NV21
        private var rotation = 0

        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setFormat(format: Int) = apply { this.format = format }
        fun setRotation(rotation: Int) = apply { this.rotation = rotation }
        fun build() = VisionImageMetadata(width, height, format, rotation)
    }
}
