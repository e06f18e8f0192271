/*
 * Adapts an okio FileHandle to Android's MediaDataSource so that media APIs can read a file by
 * absolute position, with size, reads and closing forwarded to the handle.
 */
package app.media

import android.media.MediaDataSource
import android.os.Build
import androidx.annotation.RequiresApi
import okio.FileHandle

@RequiresApi(Build.VERSION_CODES.M)
class HandleMediaDataSource(private val source: FileHandle) : MediaDataSource() {
  override fun close() = source.close()
  override fun getSize(): Long = source.size()

  /**
   * okio returns -1 at end of file, which is also MediaDataSource's end-of-stream signal, so the
   * count passes through unchanged.
   */
  override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
    return source.read(position, buffer, offset, size)
  }
}
