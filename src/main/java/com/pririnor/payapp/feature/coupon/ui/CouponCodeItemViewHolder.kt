/*
 * Holds one coupon-code page and draws its barcode from a coroutine launched in the given scope.
 * refreshBarcode marks the code as current, clears the old result and starts generation sized to
 * the barcode image view. When generation ends, the result is stored and shown only if that code
 * is still current. A later call with a new code therefore makes any earlier, slower generation
 * discard its output.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.support.LoadResult
import databinding.CouponCodeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CouponCodeItemViewHolder(
    private val binding: CouponCodeBinding,
    private val scope: CoroutineScope,
) : RecyclerView.ViewHolder(binding.root) {

    private val codeGenerator = CodeGenerator()

    private var currentCouponCode: String? = null

    private var barcodeResult: LoadResult<Bitmap>? = null

    fun refreshBarcode(couponCode: String) {
        currentCouponCode = couponCode
        barcodeResult = null

        scope.launch {
            // runCatching turns generation errors into a failure result, which shows the error
            // image instead of letting the exception reach the launched coroutine.
            val result = runCatching {
                codeGenerator.generate(
                    CodeGenerator.BARCODE_FORMAT,
                    couponCode,
                    binding.barcodeImageView.width,
                    binding.barcodeImageView.height,
                    CodeGenerator.ErrorCorrectionLevel.L
                )
            }
            // Drop results for a coupon code that is no longer shown.
            if (currentCouponCode != couponCode) return@launch

            val exception = result.exceptionOrNull()
            // The result is stored as a LoadResult so that showBarcode can choose between the
            // bitmap and the error image.
            barcodeResult = if (exception != null) LoadResult.Failure(exception) else LoadResult.Success(result.getOrThrow())

            showBarcode(couponCode)
        }
    }

    private fun showBarcode(couponCode: String) {
        if (currentCouponCode != couponCode) return

        barcodeResult?.onSuccess { value ->
            binding.barcodeImageView.setImageBitmap(value)
        }?.onFailure {
            binding.barcodeImageView.setImageResource(R.drawable.ic_err_barcode_default)
        }
    }

}
