/*
 * Builds a Paint whose shader scales the input to cover the output and centers it, so any shape
 * drawn with it shows a center crop.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import coil3.decode.DecodeUtils
import coil3.size.Scale

internal fun createShaderPaint(input: Bitmap, outputWidth: Int, outputHeight: Int): Paint =
    Matrix().run {
        // With Scale.FILL, the multiplier is the larger of the two output-to-input ratios. A
        // 200x100 input drawn into 100x100 gives max(0.5, 1.0) = 1.0. The translation is then
        // (-50, 0), applied in output pixels after preScale, so the middle of the image shows.
        val multiplier =
            DecodeUtils.computeSizeMultiplier(
                input.width,
                input.height,
                outputWidth,
                outputHeight,
                Scale.FILL
            ).toFloat()
        val multipliedWidth = (input.width * multiplier)
        val multipliedHeight = (input.height * multiplier)
        setTranslate((outputWidth - multipliedWidth) / 2, (outputHeight - multipliedHeight) / 2)
        preScale(
            multiplier,
            multiplier
        )
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            .apply {
                shader =
                    BitmapShader(
                        input,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    ).apply {
                        setLocalMatrix(this@run)
                    }
            }
    }
