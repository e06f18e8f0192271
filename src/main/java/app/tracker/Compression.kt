/*
 * Compresses byte arrays into zlib-format data and expands them back, using java.util.zip. Both
 * directions stream through a 4 KB buffer into a ByteArrayOutputStream that grows as needed. Each
 * call makes its own Deflater or Inflater and ends it, which frees its native memory.
 */
package app.tracker

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

internal object Compression {
    fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(data)

        val outputStream = ByteArrayOutputStream(data.size)

        // finish() marks all input as supplied, so deflate keeps emitting output until finished()
        // is true instead of waiting for more input.
        deflater.finish()
        val buffer = ByteArray(1024 * 4)
        while (!deflater.finished()) {
            val count = deflater.deflate(buffer)
            outputStream.write(buffer, 0, count)
        }
        outputStream.close()
        deflater.end()

        return outputStream.toByteArray()
    }

    fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(data)

        // The input size is only an initial capacity; the stream grows past it as decompressed
        // data is written.
        val outputStream = ByteArrayOutputStream(data.size)
        val buffer = ByteArray(1024 * 4)
        while (!inflater.finished()) {
            val decompressed = inflater.inflate(buffer)
            // A step that produces nothing while it needs more input or a preset dictionary means
            // the stream is cut short; without this check the loop would repeat forever on
            // truncated data.
            if (decompressed == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end()
                throw DataFormatException("Incomplete zlib stream")
            }
            outputStream.write(buffer, 0, decompressed)
        }
        outputStream.close()
        inflater.end()

        return outputStream.toByteArray()
    }
}
