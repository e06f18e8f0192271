package app.image2

import android.graphics.Bitmap
import app.network.result.ResponseBody
import java.io.IOException

/**
 * 네트워크 응답 결과를 Bitmap으로 디코딩하는 추상 클래스
 *
 * @param fetchResult 네트워크 응답 결과
 */
abstract class BitmapDecoder(val fetchResult: ResponseBody) {
    /**
     * Implementations report failures as IOException, so callers catch one type.
     */
    @Throws(IOException::class)
    abstract fun decode(): Bitmap

    /**
     * As a fun interface, a lambda can be passed as a factory.
     */
    fun interface DecoderFactory {
        fun create(fetchResult: ResponseBody): BitmapDecoder
    }
}
