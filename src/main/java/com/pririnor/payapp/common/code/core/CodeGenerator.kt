package com.pririnor.payapp.common.code.core

import android.graphics.Bitmap
import android.graphics.Color
import app.di.factory.DispatcherProvider
import app.qrcode.QrCodeConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel as ZxingErrorCorrectionLevel
import javax.inject.Inject
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Draws payment, coupon and membership codes: a QR code or a one-dimensional barcode of the
 * given format, as a black-on-white bitmap of the requested size.
 */
class CodeGenerator @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
) {
    /** How much of a QR code may be damaged and still read; the letters of the QR standard. */
    enum class ErrorCorrectionLevel(internal val zxing: ZxingErrorCorrectionLevel) {
        L(ZxingErrorCorrectionLevel.L),
        M(ZxingErrorCorrectionLevel.M),
        Q(ZxingErrorCorrectionLevel.Q),
        H(ZxingErrorCorrectionLevel.H),
    }

    /**
     * Null when the content cannot be encoded in [format] or a side is not positive (for example
     * a view that has not been measured yet).
     */
    suspend fun generate(
        format: String,
        content: String,
        width: Int,
        height: Int,
        errorCorrectionLevel: ErrorCorrectionLevel,
    ): Bitmap? = withContext(dispatcherProvider.defaultDispatcher) {
        if (width <= 0 || height <= 0 || content.isEmpty()) return@withContext null
        runCatching {
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel.zxing,
                EncodeHintType.MARGIN to 0,
                EncodeHintType.CHARACTER_SET to "UTF-8",
            )
            val matrix = MultiFormatWriter().encode(content, BarcodeFormat.valueOf(format), width, height, hints)
            val pixels = IntArray(matrix.width * matrix.height) { index ->
                if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }.onFailure { Logger.warn("CodeGenerator: cannot encode $format. $it") }.getOrNull()
    }

    /** A pay code's QR code, in the app's QR correction level. */
    suspend fun generateQrCode(content: String, width: Int, height: Int): Bitmap? =
        generate(QR_CODE_FORMAT, content, width, height, QrCodeConfig.qrCodeErrorCorrectionLevel)

    /** A pay code's barcode. */
    suspend fun generateBarcode(content: String, width: Int, height: Int): Bitmap? =
        generate(BARCODE_FORMAT, content, width, height, QrCodeConfig.qrCodeErrorCorrectionLevel)

    companion object {
        const val QR_CODE_FORMAT = "QR_CODE"
        const val BARCODE_FORMAT = "CODE_128"
    }
}
