package com.pririnor.payapp.feature.wallet.ui.common

import android.graphics.Bitmap
import coil3.size.Size
import app.transform.BaseTransformation

class FixedCenterCropTransformation(
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val bottomCropPx: Int,
) : BaseTransformation() {
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (input.width <= 0 || input.height <= 0) return input

        // Cut bottomCropPx rows off the bottom, keeping at least one row
        val src = runCatching {
            // A negative bottomCropPx asks for more rows than exist, so createBitmap throws and
            // input is returned.
            Bitmap.createBitmap(
                input,
                0,
                0,
                input.width,
                (input.height - bottomCropPx).coerceAtLeast(1)
            )
        }
            .getOrNull() ?: return input

        // Aspect ratio is kept: the bitmap is scaled to cover outW x outH, then the center is
        // cropped to exactly outW x outH.
        val outW = targetWidth.coerceAtLeast(1)
        val outH = targetHeight.coerceAtLeast(1)
        val scale = maxOf(outW.toFloat() / src.width, outH.toFloat() / src.height)
        val scaledW = (src.width * scale).toInt().coerceAtLeast(outW)
        val scaledH = (src.height * scale).toInt().coerceAtLeast(outH)

        // Fall back to the cropped bitmap if scaling fails
        return runCatching {
            val scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true)
            Bitmap.createBitmap(scaled, (scaledW - outW) / 2, (scaledH - outH) / 2, outW, outH)
        }
            .getOrElse { src }
    }

    override fun cacheKey(): String =
        "FixedCenterCropTransformation(scaleThenCrop,$targetWidth,$targetHeight,$bottomCropPx)"
}
