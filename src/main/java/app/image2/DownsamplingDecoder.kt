package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import app.network.result.InputStreamResult
import app.network.result.ResponseBody
import kotlin.math.roundToInt
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/**
 * 사이즈가 너무 큰 이미지의 경우 디코딩전에 충분한 크기로 축소한 후 디코딩을 진행하는 구현체
 *
 * @property thresholdBytes 원본 이미지가 축소될 기준이 되는 메모리 크기(ex. 16M -> 16 * 1024 * 1024)
 * @property requiresInSampleSize inSampleSize를 최대한 적용해 정확하지 않더라도 축소된 크기의 이미지를 반환할것인지에 대한 여부
 */
class DownsamplingDecoder(fetchResult: ResponseBody,
    @get:VisibleForTesting val thresholdBytes: Int = 0,
    @get:VisibleForTesting val requiresInSampleSize: Boolean = false): BitmapDecoder(fetchResult) {
    companion object {
        /** 기본 메모리 사용 한도 - 약 16 MB */
        const val DEFAULT_MAX_BYTES = 16 * 1024 * 1024 - 1

        /** 픽셀당 사용되는 바이트 4(RGBA) */
        const val BYTES_PER_PIXEL = 4.0
    }

    /**
     * As an expression this when must be exhaustive, so every ResponseBody subtype needs a branch
     * here.
     */
    override fun decode(): Bitmap = when (fetchResult) {
        is InputStreamResult -> decodeStream(fetchResult.bodyStream)
    }

    /**
     * InputStream을 사용해 옵션을 적용하여 디코딩
     *
     * @param inputStream 이미지를 읽기 위한 스트림
     * @return Bitmap
     */
    @Throws(IOException::class)
    fun decodeStream(inputStream: InputStream): Bitmap {
        val bitmap = inputStream.use {stream ->
            val maxMemory = when {
                // Zero or negative means no threshold was given, so the 16 MB default applies.
                thresholdBytes > 0 -> thresholdBytes
                else -> DEFAULT_MAX_BYTES
            }

            return@use try {
                // The raw stream may not support mark/reset, and the buffered wrapper does, so
                // both decode passes can read the same bytes.
                BufferedInputStream(stream)
                    .use {
                        // markup 은 inputStream의 클래스가 BufferedInputStream 인 경우에만 작동한다
                        it.mark(DEFAULT_MAX_BYTES)

                        val options = newOptions()

                        // The first pass reads only the header into outWidth/outHeight and
                        // allocates no pixels.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeStream(it, null, options)

                        if (requiresInSampleSize) {
                            var sampleSize = 1
                            // Example: 4000x3000 at 4 bytes is 48,000,000 bytes, over the
                            // 16,777,215 default. At 2 it is 2000x1500x4 = 12,000,000, so
                            // inSampleSize becomes 2.
                            while (options.outWidth / sampleSize * (options.outHeight / sampleSize) * BYTES_PER_PIXEL > maxMemory) {
                                sampleSize *= 2
                            }

                            options.inSampleSize = sampleSize
                        } else {
                            // Without downsampling, an image over the limit is refused before any
                            // pixel memory is allocated.
                            if (options.outWidth * options.outHeight * BYTES_PER_PIXEL > maxMemory) {
                                throw IOException("Failed to decode bitmap. Bitmap size is bigger than ${(maxMemory / 1024 / 1024.0f).roundToInt()} mb (w: ${options.outWidth}, h: ${options.outHeight}).")
                            }
                        }

                        options.inJustDecodeBounds = false
                        // The stream goes back to the mark so the second pass decodes from the
                        // first byte.
                        it.reset()

                        BitmapFactory.decodeStream(it, null, options)
                    }
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError becomes IOException, so callers need only one catch.
                throw IOException("Failed to decode bitmap.", e)
            }
        }

        // decodeStream returns null when the data is not a decodable image, and that null becomes
        // an exception here.
        return bitmap ?: throw (IOException("Failed to decode bitmap. bitmap is null."))
    }

    @VisibleForTesting
    fun newOptions(): BitmapFactory.Options = BitmapFactory.Options()

    /**
     * 해당 디코더를 생성해주는 팩토리 클래스
     *
     * @property thresholdBytes 원본 이미지가 축소될 기준이 되는 메모리 크기(ex. 16M -> 16 * 1024 * 1024)
     * @property requiresInSampleSize inSampleSize를 최대한 적용해 정확하지 않더라도 축소된 크기의 이미지를 반환할것인지에 대한 여부
     */
    class DownsamplingDecoderFactory(
        private val thresholdBytes: Int = 0,
        private val requiresInSampleSize: Boolean = false): DecoderFactory {
        /**
         * 네트워크 응답 결과를 인자로 디코더를 생성함
         *
         * @param fetchResult 네트워크 응답 결과
         * @return BitmapDecoder
         */
        override fun create(fetchResult: ResponseBody): BitmapDecoder {
            return DownsamplingDecoder(fetchResult, thresholdBytes, requiresInSampleSize)
        }
    }
}
