/*
 * Thin facade that forwards every call unchanged to FileCache, exposing its file read, write,
 * delete and lookup helpers under one object. Results and nullability come straight from
 * FileCache.
 */
package storage

import ads.bootstrap.FileCache
import org.json.JSONObject
import java.io.File
import java.io.IOException

object FileStore {
    fun delete(fileName: String): Boolean {
        return FileCache.deleteFile(fileName)
    }

    fun getCacheDir(): File? {
        return FileCache.cacheDir
    }

    fun getFile(fileName: String): File? {
        return FileCache.getFile(fileName)
    }

    fun readJson(fileName: String): JSONObject? {
        return FileCache.readJsonFile(fileName)
    }

    /**
     * Only this method declares IOException for Java callers.
     */
    @Throws(IOException::class)
    fun readText(file: File): String? {
        return FileCache.readTextFile(file)
    }

    fun readString(fileName: String): String? {
        return FileCache.readFileText(fileName)
    }

    fun writeString(fileName: String, content: String): Boolean {
        return FileCache.writeFile(fileName, content)
    }
}
