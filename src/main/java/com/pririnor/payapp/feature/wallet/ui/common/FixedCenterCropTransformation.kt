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

        // Aspect ratio is not kept: 400x300 with bottomCropPx 20 becomes 400x280, then is
        // stretched to exactly outW x outH.
        val outW = targetWidth.coerceAtLeast(1)
        val outH = targetHeight.coerceAtLeast(1)

        // Fall back to the cropped bitmap if scaling fails
        return runCatching { Bitmap.createScaledBitmap(src, outW, outH, true) }
            .getOrElse { src }
    }

    override fun cacheKey(): String =
        "FixedCenterCropTransformation(scaleThenCrop,$targetWidth,$targetHeight,$bottomCropPx)"
}
