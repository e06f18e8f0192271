package gif.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import okio.ByteString

/**
 * Fixes GIF frames whose delay is too low by rewriting the delay to 10 (in hundredths of a second).
 */
class FrameDelayFixSource(delegate: Source) : ForwardingSource(delegate) {

    companion object {

        /**
         * Length of GRAPHIC_CONTROL_MARKER; bytes up to and including it pass through before the
         * delay is checked.
         */
        private const val MARKER_SIZE = 4

        private const val DELAY_FIELD_SIZE = 2

        private const val MAX_DELAY_VALUE = 10

        private val GRAPHIC_CONTROL_MARKER = with(ByteString) { "0021F904".decodeHex() }
    }

    private val buffer = Buffer()

    private fun readUpTo(sink: Buffer, byteCount: Long): Long =
        buffer.read(sink, byteCount).coerceAtLeast(0)

    /**
     * Finds the first marker byte, then compares the whole marker there; on a mismatch the search
     * resumes one byte further on.
     */
    private fun indexOfMarker(bytes: ByteString): Long {
        var byteCount = -1L
        do {
            val index = buffer.indexOf(bytes[0], byteCount + 1)
            if (index == -1L) return index
            byteCount = index
        } while (!request(bytes.size.toLong()) || !buffer.rangeEquals(byteCount, bytes))
        return byteCount
    }

    /**
     * Returns false when the delegate ends before byteCount bytes are buffered.
     */
    private fun request(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val remaining = byteCount - buffer.size
        val bytesRead = super.read(buffer, remaining)
        return bytesRead == remaining
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Fill the buffer first so that markers inside this read can be found.
        request(byteCount)

        when (buffer.size) {
            // An empty buffer means end of stream (-1), except for a zero-byte request.
            0L -> return if (byteCount == 0L) 0 else -1
        }

        var bytesRead = 0L
        while (true) {
            val totalBytes = indexOfMarker(GRAPHIC_CONTROL_MARKER)
            if (totalBytes == -1L) break

            // This leaves the packed field at the head of the buffer.
            bytesRead += readUpTo(sink, totalBytes + MARKER_SIZE)

            // After the marker come the packed field, the little endian delay (1/100 of a second),
            // the transparent color index and the block terminator 0x00.
            if (request(5) && buffer[4] == 0.toByte()) {
                var delay = buffer[1].toInt() and 0xff
                delay = delay or (buffer[2].toInt() and 0xff shl 8)
                // Only delays of 0 or 1 are rewritten; for example, delay bytes 01 00 become 0A
                // 00.
                if (delay < 2) {
                    // Copy the packed field unchanged
                    sink.writeByte(buffer[0].toInt())
                    // New frame delay of 10 (0x0A), little endian
                    sink.writeByte(0x0A)
                    sink.writeByte(0x00)
                    // Drop the packed field and the original delay bytes
                    buffer.skip(DELAY_FIELD_SIZE + 1L)
                }
            }
        }

        if (bytesRead < byteCount) {
            bytesRead += readUpTo(sink, byteCount - bytesRead)
        }

        // -1 only when no bytes were counted.
        return if (bytesRead == 0L) -1 else bytesRead
    }
}
