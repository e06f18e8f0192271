/*
 * Copies a ByteBuffer's bytes into an array and decodes them through the ByteArray visionImage,
 * with the same optional metadata block.
 */
@file:JvmName("ByteBufferExtension")

package ai.pelvenia.vision.image.extension

import ai.pelvenia.vision.image.PelveniaVisionImage
import java.nio.ByteBuffer

/**
 * 이미지를 입력 데이터를 ByteBuffer 에서 처리합니다.
 *
 * @see ai.pelvenia.vision.image.extension.visionImage
 */
@JvmOverloads
fun ByteBuffer.visionImage(block: (PelveniaVisionImage.Metadata.() -> Unit)? = null): PelveniaVisionImage {
    // get needs capacity bytes remaining from the current position, and it leaves the buffer's
    // position advanced by that many.
    val bytes = ByteArray(capacity())
    get(bytes)
    return bytes.visionImage(block)
}
