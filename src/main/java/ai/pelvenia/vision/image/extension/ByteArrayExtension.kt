@file:JvmName("ByteArrayExtension")

package ai.pelvenia.vision.image.extension

import ai.pelvenia.vision.image.PelveniaVisionImage
import ai.pelvenia.vision.image.ImageUtils
import android.graphics.BitmapFactory

/**
 * 이미지를 이미지 데이터로 처리하면서 필요한 위치에서 알맞는 이미지 회전 및 좌우 반전을 처리합니다.
 *
 * @param block 이미지의 metadata 설정을 위한 lambda 를 전달할 수 있습니다. (설정하지 않는 경우 이미지 데이터를 디코딩하여 보냅니다.)
 * @see ai.pelvenia.vision.image.PelveniaVisionImage.Metadata
 * @see BitmapFactory.decodeByteArray
 * @see ai.pelvenia.vision.image.ImageUtils.nv21ToARGB
 * @see ai.pelvenia.vision.image.ImageUtils.yv12toARGB
 */
@JvmOverloads
fun ByteArray.visionImage(block: (PelveniaVisionImage.Metadata.() -> Unit)? = null): PelveniaVisionImage {
    // With a block, the bytes are read as a raw NV21 or YV12 frame and converted with rotation and
    // mirror applied. Without one, they are decoded as an encoded image and neither is applied.
    val image = if (block != null) {
        val metadata = PelveniaVisionImage.Metadata().apply { block(this) }
        // A raw frame carries no size, so the block must set both dimensions; otherwise require
        // throws IllegalArgumentException.
        require(metadata.width > 0)
        require(metadata.height > 0)
        when (metadata.format) {
            PelveniaVisionImage.Format.NV21 -> ImageUtils.nv21ToARGB(
                this,
                metadata.width,
                metadata.height,
                metadata.rotation.degree.toInt(),
                metadata.mirror,
            )

            PelveniaVisionImage.Format.YV12 ->
                ImageUtils.yv12toARGB(
                    this,
                    metadata.width,
                    metadata.height,
                    metadata.rotation.degree.toInt(),
                    metadata.mirror,
                )
        }
    } else {
        // Returns null for undecodable bytes, which the !! below turns into a
        // NullPointerException.
        BitmapFactory.decodeByteArray(this, 0, size)
    }
    return PelveniaVisionImage(image!!)
}
