/*
 * Scales a bitmap down to a configured maximum side, compresses it as JPEG or PNG at the
 * configured quality, and reports a matching format and file name. compressImage drives the flow:
 * scaleBitmap returns either the same bitmap or a new scaled copy, getCompressFormat picks the
 * encoder from idConfig.imageFormat, and only a new copy is recycled after encoding. getImageMeta
 * matches imageFormat the same case-insensitive way, so its format agrees with the bytes
 * compressImage produced.
 */
package app.idcard.support

import android.graphics.Bitmap
import logging.Logger
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

class IdImageHelper(
        private val idConfig: IdConfig,
) {
    companion object {
        const val storageDirectory = "payapp-id-image"
    }

    /** 이미지 압축 */
    fun compressImage(bitmap: Bitmap): ByteArray {
        // 이미지 크기 조정
        val scaledBitmap = scaleBitmap(bitmap)

        // 압축된 이미지를 저장할 버퍼 생성
        val estimatedSize = (scaledBitmap.width * scaledBitmap.height * 4 * idConfig.imageQuality / 100).coerceAtLeast(1024)
        // Only a capacity hint for the buffer, which still grows as needed: 4 bytes per pixel
        // scaled by the quality percent, at least 1024. For example, 1000x500 at quality 80 gives
        // 1,600,000.
        val out = ByteArrayOutputStream(estimatedSize)

        // 포맷에 따라 압축
        val format = getCompressFormat()
        // For PNG, Android ignores the quality argument because the format is lossless.
        scaledBitmap.compress(format, idConfig.imageQuality, out)

        val imageData = out.use { it.toByteArray() }

        // 로그 (크기 정보)
        Logger.d(
                """
            === ConfigureIdImage ===
            original: ${bitmap.width}x${bitmap.height}, ${bitmap.byteCount / 1024}KB
            resized: ${scaledBitmap.width}x${scaledBitmap.height}, ${scaledBitmap.byteCount / 1024}KB
            configured: ${imageData.size / 1024}KB (format: $format, quality: ${idConfig.imageQuality})
        """.trimIndent()
        )

        // 스케일된 비트맵이 원본과 다르면 해제
        if (scaledBitmap != bitmap) {
            // This runs after the log, which still reads scaledBitmap's size. The caller's bitmap
            // is never recycled, because scaleBitmap returns that same instance when no scaling
            // happens.
            scaledBitmap.recycle()
        }

        return imageData
    }

    /** 이미지 압축 포맷 결정 */
    private fun getCompressFormat(): Bitmap.CompressFormat {
        // Any other value, including unknown ones, falls back to PNG.
        return when (idConfig.imageFormat.uppercase()) {
            "JPEG", "JPG" -> Bitmap.CompressFormat.JPEG
            else -> Bitmap.CompressFormat.PNG
        }
    }

    /** 이미지 메타데이터 반환 */
    fun getImageMeta(): IdImageMeta {
        return when (idConfig.imageFormat.uppercase()) {
            "JPEG", "JPG" -> IdImageMeta(format = "jpg", name = "payapp-id-image.jpg")
            else -> IdImageMeta(format = "png", name = "payapp-id-image.png")
        }
    }

    /** 비트맵 크기 조정 */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val maxDimension = idConfig.imageMaxDimensionLimit

        // 최대 크기 이하면 원본 유지
        if (width <= maxDimension && height <= maxDimension) {
            // Returning the same instance is how compressImage tells, by reference, that there is
            // no copy to recycle.
            return bitmap
        }

        // 비율 유지하며 크기 조정
        val scale: Float
        val newWidth: Int
        val newHeight: Int

        // The longer side is pinned to maxDimension and the other side scales in proportion. For
        // example, 4000x3000 with a limit of 2000 gives scale 0.5 and 2000x1500. Square images
        // take the else branch and end with the same size.
        if (width > height) {
            scale = maxDimension.toFloat() / width
            newWidth = maxDimension
            newHeight = (height * scale).roundToInt()
        } else {
            scale = maxDimension.toFloat() / height
            newWidth = (width * scale).roundToInt()
            newHeight = maxDimension
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
