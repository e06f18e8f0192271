package frame

import android.graphics.Bitmap
import com.navercorp.mobilevision.framebuffer.FrameBufferToBitmapNatives
import java.nio.ByteBuffer

/**
 * I420 또는 YUV420P는 Y 채널의 스트라이드의 절반 크기 사이즈가 U 및 V 채널의 스트라이드이며,
 * U, V 채널의 픽셀 스트라이드가 1인 포맷입니다.
 *
 * @param width 이미지의 가로 픽셀 크기.
 * @param height 이미지의 세로 픽셀 크기.
 * @param strideY Y 채널의 바이트 단위 스트라이드 값. 크기가 [width] 이상이어야 합니다.
 * @param strideU U 채널의 바이트 단위 스트라이드 값. 크기가 [width]의 절반 이상이어야 합니다.
 * @param strideV V 채널의 바이트 단위 스트라이드 값. 크기가 [width]의 절반 이상이어야 합니다.
 */
class I420Frame(
    val width: Int,
    val height: Int,
    val strideY: Int = align(width),
    val strideU: Int = align(width / 2),
    val strideV: Int = align(width / 2),
) : FrameBuffers {
    /**
     * There is one row of strideY bytes per pixel row. Width 100 and height 50 give 128 × 50 =
     * 6400.
     */
    val ySize = strideY * height

    /**
     * U and V have height/2 rows each. The height is even, so 64 × 50 / 2 = 1600 exactly.
     */
    val uSize = strideU * height / 2

    val vSize = strideV * height / 2

    /**
     * This runs before planes is initialised, so bad arguments throw before any buffer is
     * allocated.
     */
    init {
        // Both dimensions must be even so that the half-size chroma planes cover whole pixel
        // pairs.
        require(width >= 2 && width % 2 == 0)
        require(height >= 2 && height % 2 == 0)
        require(strideY >= width)
        require(strideU >= width / 2)
        require(strideV >= width / 2)
    }

    /**
     * Y, U and V are three separate direct buffers, passed to native code in that order.
     */
    override val planes = arrayOf(
        ByteBuffer.allocateDirect(ySize),
        ByteBuffer.allocateDirect(uSize),
        ByteBuffer.allocateDirect(vSize),
    )

    /**
     * I420Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return ARGB8888 형식의 Bitmap 인스턴스.
     */
    fun toArgbBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        FrameBufferToBitmapNatives.convertI420ToBitmap(
            width, height,
            planes[0], planes[1], planes[2],
            strideY, strideU, strideV,
            bitmap
        )
        return bitmap
    }

    /**
     * I420Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return RGB565 형식의 Bitmap 인스턴스.
     */
    fun toRgb565Bitmap(): Bitmap {
        // The same native converter is used as in toArgbBitmap. Only the bitmap config differs.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        FrameBufferToBitmapNatives.convertI420ToBitmap(
            width, height,
            planes[0], planes[1], planes[2],
            strideY, strideU, strideV,
            bitmap
        )
        return bitmap
    }
}
