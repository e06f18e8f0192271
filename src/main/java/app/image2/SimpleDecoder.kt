package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.network.result.InputStreamResult
import app.network.result.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * 옵션 없이 일반적인 디코딩을 수행하는 구현체
 */
class SimpleDecoder(fetchResult: ResponseBody): BitmapDecoder(fetchResult) {
    /**
     * One branch per ResponseBody subtype, as in DownsamplingDecoder.
     */
    override fun decode(): Bitmap = when (fetchResult) {
        is InputStreamResult -> decodeStream(fetchResult.bodyStream)
    }

    /**
     * InputStream을 사용해 디코딩
     *
     * @param inputStream 이미지를 읽기 위한 스트림
     * @return Bitmap
     */
    @Throws(IOException::class)
    private fun decodeStream(inputStream: InputStream): Bitmap {
        val bitmap = inputStream.use {stream ->
            return@use try {
                // With no options the full-size image is decoded, so large images can throw
                // OutOfMemoryError.
                BitmapFactory.decodeStream(stream, null, null)
            } catch (e: OutOfMemoryError) {
                // The error is wrapped so both decoders fail the same way.
                throw IOException("Failed to decode bitmap.", e)
            }
        }

        // A null from BitmapFactory means the bytes could not be decoded.
        return bitmap ?: throw (IOException("Failed to decode bitmap. bitmap is null."))
    }

    /**
     * 해당 디코더를 생성해주는 팩토리 클래스
     */
    class SimpleDecoderFactory: DecoderFactory {
        /**
         * 네트워크 응답 결과를 인자로 디코더를 생성함
         *
         * @param fetchResult 네트워크 응답 결과
         * @return BitmapDecoder
         */
        override fun create(fetchResult: ResponseBody): BitmapDecoder = SimpleDecoder(fetchResult)
    }
}
