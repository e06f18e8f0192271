/*
 * Stores log files in a subfolder of the app cache directory and reads them back, naming each log
 * as a prefix plus epoch seconds plus ".json". The listing methods use a filename filter that both
 * picks recent logs and deletes expired ones or ones with an unparsable timestamp, so listing
 * changes the folder. The read, write and delete helpers catch exceptions and report failure as
 * null or false.
 */
package ads.bootstrap

import annotations.PublicApi
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FilenameFilter
import java.io.IOException
import java.util.regex.Pattern

/**
 * 앱 캐시 디렉터리 아래의 로그 파일을 읽고 쓴다.
 */
internal object FileCache {
    /**
     * Every path in this object is resolved under this subfolder.
     */
    private const val cacheDirName: String = "NaverAdsServices"

    const val crashLogPrefix: String = "nelo_crash_log_"

    const val errorLogPrefix: String = "nelo_error_log_"

    const val normalLogPrefix: String = "nelo_normal_log_"


    /**
     * Recomputed on each access, creating the folder on demand; null when there is no application
     * context or mkdirs fails.
     */
    internal val cacheDir: File?
        @PublicApi get() {
            return AppContextHolder.getApplicationContext()?.cacheDir?.let { cacheDir ->
                val cacheSubDir = File(cacheDir, cacheDirName)
                if (cacheSubDir.exists() || cacheSubDir.mkdirs()) {
                    return cacheSubDir
                } else {
                    return null
                }
            }
        }


    /**
     * Example: now = 10,000 s and remainedTimeSeconds = 3,600 give a cutoff of 6,400; a timestamp
     * of 7,000 returns true, while 6,400 returns false and its file is deleted, because the test
     * is strictly greater.
     */
    fun isRecentCrashLog(remainedTimeSeconds: Int, dir: File, name: String): Boolean {
        val pattern = Pattern.compile("^(" + crashLogPrefix + ")(\\d+).json")
        val matcher = pattern.matcher(name)
        if (!matcher.find()) {
            return false
        }

        // Digit runs larger than Int.MAX_VALUE (2,147,483,647) give null, so such files are
        // deleted.
        val timestamp = matcher.group(2)?.toIntOrNull()
        if (timestamp == null) {
            // deleteFile looks the name up in cacheDir.
            deleteFile(name)
            return false
        } else {
            val nowInSeconds = System.currentTimeMillis() / 1000
            val isAfterTimeSeconds = timestamp > (nowInSeconds - remainedTimeSeconds)
            if (!isAfterTimeSeconds) deleteFile(name) // 기준 시간이 지난 파일은 삭제
            return isAfterTimeSeconds
        }
    }

    fun isRecentPrefixedLog(
        prefix: String,
        remainedTimeSeconds: Int,
        dir: File,
        name: String
    ): Boolean {
        // prefix is joined into the regex unquoted, so any regex characters in it act as pattern
        // syntax; only the digits form a group here, hence group(1) below.
        val pattern = Pattern.compile("^" + prefix + "(\\d+).json")
        val matcher = pattern.matcher(name)
        if (!matcher.find()) {
            return false
        }

        val timestamp = matcher.group(1)?.toIntOrNull()
        if (timestamp == null) {
            deleteFile(name)
            return false
        } else {
            val nowInSeconds = System.currentTimeMillis() / 1000
            val isAfterTimeSeconds = timestamp > (nowInSeconds - remainedTimeSeconds)
            if (!isAfterTimeSeconds) deleteFile(name) // 기준 시간이 지난 파일은 삭제
            return isAfterTimeSeconds
        }
    }

    /**
     * Overwrites any existing file of that name; a missing cacheDir or any exception yields false.
     */
    @PublicApi
    fun writeFile(fileName: String, content: String): Boolean {
        return runCatching {
            val cacheDir = cacheDir ?: return false
            val targetFile = File(cacheDir, fileName)

            FileOutputStream(targetFile).use {
                it.write(content.toByteArray(Charsets.UTF_8))
            }

            return true
        }.getOrDefault(false)
    }

    /**
     * False when the file is absent, is a directory, or cannot be deleted.
     */
    @PublicApi
    fun deleteFile(fileName: String): Boolean {
        return runCatching {
            return getFile(fileName)?.delete() ?: false
        }.getOrDefault(false)
    }

    @PublicApi
    fun getFile(fileName: String): File? {
        return runCatching {
            // If cacheDir is null, File treats fileName as a path on its own, relative to the
            // working directory.
            val file = File(cacheDir, fileName)
            if (file.exists() && !file.isDirectory) return file
            return null
        }.getOrNull()
    }

    /**
     * The filter's deletions happen during this call; the result is empty when cacheDir or
     * listFiles is null.
     */
    @PublicApi
    fun listRecentCrashLogs(remainedTimeSeconds: Int): Array<File> {
        return cacheDir?.listFiles(
            FilenameFilter { dir, name ->
                isRecentCrashLog(
                    remainedTimeSeconds,
                    dir,
                    name
                )
            }
        ) ?: emptyArray()
    }


    @PublicApi
    fun listRecentPrefixedLogs(prefix: String, remainedTimeSeconds: Int): Array<File> {
        return cacheDir?.listFiles(
            FilenameFilter { dir, name ->
                isRecentPrefixedLog(
                    prefix,
                    remainedTimeSeconds,
                    dir,
                    name
                )
            }
        ) ?: emptyArray()
    }

    /**
     * Null for a missing file, a read failure or text that JSONObject cannot parse.
     */
    @PublicApi
    fun readJsonFile(fileName: String): JSONObject? {
        return runCatching {
            return readFileText(fileName)?.let {
                JSONObject(it)
            }
        }.getOrNull()
    }

    @PublicApi
    fun readFileText(fileName: String): String? {
        return runCatching {
            getFile(fileName)?.let {
                return readTextFile(it)
            }
        }.getOrNull()
    }


    @PublicApi
    @Throws(IOException::class)
    fun readTextFile(file: File): String? {
        // Checking up front returns null instead of letting FileReader throw.
        if (!file.exists() || !file.isFile || !file.canRead()) {
            return null
        }
        val stringBuilder = StringBuilder()
        // Lines are rejoined with "\n", so "a\r\nb\n" reads back as "a\nb"; an empty file returns
        // "" rather than null.
        BufferedReader(FileReader(file)).use { reader ->
            val line = reader.readLine()
            if (line != null) {
                stringBuilder.append(line)
            }
            while (true) {
                val line = reader.readLine() ?: break
                stringBuilder.append("\n").append(line)
            }
        }
        return stringBuilder.toString()
    }
}
