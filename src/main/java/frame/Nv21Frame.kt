package frame

import android.graphics.Bitmap
import com.navercorp.mobilevision.framebuffer.FrameBufferToBitmapNatives
import java.nio.ByteBuffer

/**
 * NV12, NV21을 지원하는 N**Frame 객체.
 *
 * @param width 이미지의 가로 픽셀 크기.
 * @param height 이미지의 세로 픽셀 크기.
 * @param strideY Y 채널의 바이트 단위 스트라이드 값. 크기가 [width] 이상이어야 합니다.
 * @param strideVU V, U 채널의 스트라이드 값. 크기가 [width] 이상이어야 합니다.
 */
class Nv21Frame(
    val width: Int,
    val height: Int,
    val strideY: Int = align(width),
    val strideVU: Int = align(width),
) : FrameBuffers {
    /**
     * For example, width 100 and height 50 give strideY 128 and ySize 6400.
     */
    val ySize = strideY * height

    /* NV21 또는 NV12은 U, V 채널 픽셀이 연속된 형태를 가짐 */
    val vuSize = strideVU * height / 2

    /**
     * This runs before planes is built, so invalid sizes never reach allocateDirect.
     */
    init {
        require(width >= 2 && width % 2 == 0)
        require(height >= 2 && height % 2 == 0)
        require(strideY >= width)
        // Each interleaved chroma row holds width/2 pairs of bytes, so it needs at least width
        // bytes.
        require(strideVU >= width)
    }

    /**
     * There are only two planes: Y, then the interleaved chroma plane.
     */
    override val planes = arrayOf(
        ByteBuffer.allocateDirect(ySize),
        ByteBuffer.allocateDirect(vuSize),
    )

    /**
     * Nv21Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return RGBA8888 형식의 Bitmap 인스턴스.
     */
    fun toArgbBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        FrameBufferToBitmapNatives.convertNV21ToBitmapRGBA8888(
            width, height,
            planes[0], planes[1],
            strideY, strideVU,
            bitmap
        )
        return bitmap
    }

    /**
     * Nv21Frame 의 버퍼를 android.graphics.Bitmap 형식으로 변환합니다.
     *
     * @return RGB565 형식의 Bitmap 인스턴스.
     */
    fun convertI420ToRgb565(i420: I420Frame): Bitmap {
        // The i420 frame must be at least as large as this frame. Its planes go to native code
        // along with this frame's.
        require(i420.width >= width)
        require(i420.height >= height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // The lock on i420 makes conversions that share one i420 frame run one at a time.
        synchronized(i420) {
            FrameBufferToBitmapNatives.convertNV21ToBitmapRGB565(
                width, height,
                planes[0], planes[1],
                strideY, strideVU,
                bitmap,
                i420.planes[0], i420.planes[1], i420.planes[2],
                i420.strideY, i420.strideU, i420.strideV,
            )
        }
        return bitmap
    }
}
