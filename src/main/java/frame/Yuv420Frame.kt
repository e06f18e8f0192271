package frame

import android.graphics.Bitmap
import com.navercorp.mobilevision.framebuffer.FrameBufferToBitmapNatives
import java.nio.ByteBuffer

/**
 * Yuv420Frame 객체는 YUV420 (android.graphics.ImageFormat.YUV_420_888) 포맷을 지원합니다.
 *
 * 하드웨어 디코더 구현에 따라 채널의 픽셀 스트라이드가 1이 될 수도 2가 될 수도 있기 때문에,
 * 두 가지 포맷을 모두 포용 하는 포맷입니다.
 *
 * @param width 이미지의 가로 픽셀 크기.
 * @param height 이미지의 세로 픽셀 크기.
 * @param strideY Y 채널의 바이트 단위 스트라이드 값. 크기가 [width] 이상이어야 합니다.
 * @param strideU U 채널의 바이트 단위 스트라이드 값. 크기가 [width]의 절반 이상이어야 합니다.
 * @param strideV V 채널의 바이트 단위 스트라이드 값. 크기가 [width]의 절반 이상이어야 합니다.
 * @param pixelStrideUV U, V 채널의 픽셀(ColorComponent) 스트라이드.
 */
class Yuv420Frame(
    val width: Int,
    val height: Int,
    val strideY: Int = align(width),
    val strideU: Int = align(width / 2),
    val strideV: Int = align(width / 2),
    val pixelStrideUV: Int = 2,
) : FrameBuffers {

    /**
     * Y is full resolution, so there is one row of strideY bytes per pixel row. Width 100 and
     * height 50 give 128 × 50 = 6400.
     */
    val ySize = strideY * height

    /**
     * Chroma has height/2 rows. Height is even, so the halving is exact: 64 × 50 / 2 = 1600.
     */
    val uSize = strideU * height / 2

    val vSize = strideV * height / 2

    /**
     * This runs before planes is initialised, so invalid sizes fail here before any direct buffer
     * is allocated.
     */
    init {
        // Even dimensions are required because the chroma planes are half size in both directions.
        require(width >= 2 && width % 2 == 0)
        require(height >= 2 && height % 2 == 0)
        require(strideY >= width)
        require(strideU >= width / 2)
        require(strideV >= width / 2)
    }

    /**
     * The order is Y, U, V, matching the plane arguments passed to the native converters.
     */
    override val planes = arrayOf(
        ByteBuffer.allocateDirect(ySize),
        ByteBuffer.allocateDirect(uSize),
        ByteBuffer.allocateDirect(vSize),
    )

    /**
     * Yuv420Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return ARGB8888 형식의 Bitmap 인스턴스.
     */
    fun toArgbBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        FrameBufferToBitmapNatives.convertAndroid420ToBitmapARGB8888(
            width, height,
            planes[0], planes[1], planes[2],
            strideY, strideU, strideV,
            pixelStrideUV,
            bitmap
        )
        return bitmap
    }

    /**
     * Yuv420Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return RGB565 형식의 Bitmap 인스턴스.
     */
    fun convertI420ToRgb565(i420: I420Frame): Bitmap {
        // The i420 frame must be at least this frame's size. Its planes and strides are passed to
        // the native call together with this frame's.
        require(i420.width >= width)
        require(i420.height >= height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        FrameBufferToBitmapNatives.convertAndroid420ToBitmapRGB565(
            width, height,
            planes[0], planes[1], planes[2],
            strideY, strideU, strideV,
            pixelStrideUV,
            bitmap,
            i420.planes[0], i420.planes[1], i420.planes[2],
            i420.strideY, i420.strideU, i420.strideV
        )
        return bitmap
    }
}
