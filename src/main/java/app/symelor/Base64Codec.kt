/*
 * Converts between text, byte arrays, files and Base64. The text helpers, encodeBase64 and
 * decodeBase64 use the URL-safe alphabet without line wrapping. encodeToFile and decodeFromFile
 * stream through Base64.DEFAULT instead. File contents and in-memory strings therefore use
 * different alphabets and line handling, and should not be mixed.
 */
package app.symelor

import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import com.naver.nelo.sdk.android.exceptions.UnexpectedSecurityException
import device.getLogger
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object Base64Codec {

    fun encodeText(s: String): String {
        // Both directions use UTF-8, which is Kotlin's default charset for toByteArray and
        // String(bytes).
        return encodeBase64(s.toByteArray())
    }

    fun decodeToText(s: String): String {
        return String(decodeBase64(s))
    }

    @Throws(UnexpectedSecurityException::class)
    fun encodeToFile(originalString: String, destFile: File) {
        try {
            // createNewFile leaves an existing file alone, but FileOutputStream opens it without
            // append, so its old content is replaced.
            destFile.createNewFile()
            FileOutputStream(destFile).use { fileOutputStream ->
                Base64OutputStream(fileOutputStream, Base64.DEFAULT).use { base64FileOutputStream ->
                    base64FileOutputStream.write(originalString.toByteArray())
                }
            }
        } catch (e: Exception) {
            // Every failure, including I/O errors, reaches the caller as this single exception
            // type.
            throw UnexpectedSecurityException(e)
        }
    }

    fun decodeFromFile(srcFile: File, defaultResult: String?): String? {
        try {
            if (!srcFile.exists()) {
                // A missing file is not treated as an error; the caller's default, which may be
                // null, is returned.
                return defaultResult
            }
            FileInputStream(srcFile).use { fileInputStream ->
                BufferedInputStream(fileInputStream).use { bufferedInputStream ->
                    Base64InputStream(bufferedInputStream, Base64.DEFAULT).use { base64InputStream ->
                        ByteArrayOutputStream().use { byteArrayOutputStream ->
                            val buffer = ByteArray(1024)
                            // Decoded bytes are read in chunks of up to 1024 until read returns -1
                            // at the end of the stream.
                            var read = base64InputStream.read(buffer)
                            while (read != -1) {
                                byteArrayOutputStream.write(buffer, 0, read)
                                read = base64InputStream.read(buffer)
                            }
                            return String(byteArrayOutputStream.toByteArray())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Read and decode failures are logged and swallowed, so the caller gets the default
            // rather than an exception.
            getLogger().log("decodeFromFile error", UnexpectedSecurityException(e))
            return defaultResult
        }
    }

    fun encodeBase64(input: ByteArray): String {
        // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks.
        return Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun decodeBase64(input: String): ByteArray {
        return Base64.decode(input, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
