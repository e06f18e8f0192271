/*
 * Exposes a frame's pixel planes as an array of byte buffers.
 */
package frame

import java.nio.ByteBuffer

interface FrameBuffers {
    val planes: Array<ByteBuffer>
}
