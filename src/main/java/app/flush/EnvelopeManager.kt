/*
 * Packages a log's attached file and its JSON into an envelope file on disk, and later posts those
 * envelopes, each to the URL encoded in its directory's name. An envelope is first written under
 * temp/<encoded url>/ and then renamed into launch/<encoded url>/, so the flush loop, which reads
 * only launch subdirectories, sees only finished files. The directory getters create their folders
 * lazily, with an exists check repeated under the shared getLock(). Flushing deletes each file
 * once it is posted, unless the failure was a connection error, another unexpected throwable, or a
 * response error whose code the checker rejects.
 */
package app.flush

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.util.Base64OutputStream
import app.logging.NeloLogger
import app.symelor.Base64Codec
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.InvalidDataException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import device.AppInfoUtils
import device.HttpReporter
import device.InstallerCheck
import device.getLock
import device.getLogger
import device.getNdkCrashDumpDir
import device.getNeloDir
import reporting.SdkConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal object EnvelopeManager {
    /**
     * Name of the envelope root under the SDK log directory; the temp and launch trees sit inside
     * it.
     */
    private const val NELO_ENVELOPE = "nelo_envelope"

    private const val TEMP = "temp"
    private const val LAUNCH = "launch"

    /**
     * Marks a per-URL subdirectory name; fileNameToUrl rejects any name without it.
     */
    private const val URL_PREFIX = "URL_"

    /**
     * Together with ENVELOPE_DIV this opens the envelope as a JSON object whose first key is the
     * attached file's field name, with the opening quote of its string value.
     */
    private const val ENVELOPE_PREFIX = "{\""
    private const val ENVELOPE_DIV = "\":\""

    /**
     * Closes the base64 string value and adds the comma before the log's own fields.
     */
    private const val ENVELOPE_JSON_PREFIX = "\","

    /**
     * Calls getNeloEnvelopeDir first so the parent exists; the second exists check inside the lock
     * keeps racing threads from both calling mkdir; a failed mkdir is only logged, so the returned
     * File may not exist.
     */
    fun getEnvelopeLaunchDir(context: Context): File {
        val neloEnvelopeDir = getNeloEnvelopeDir(context)

        val launchParentFile: File = File(neloEnvelopeDir, LAUNCH)
        if (!launchParentFile.exists()) {
            synchronized(getLock()) {
                if (!launchParentFile.exists()) {
                    if (launchParentFile.mkdir()) {
                        NeloLogger.info(getLogger(), "getEnvelopeLaunchDir, Dir ${launchParentFile.path} created successfully")
                    } else {
                        NeloLogger.warn(getLogger(), "getEnvelopeLaunchDir, Dir ${launchParentFile.path} created failed")
                    }
                }
            }
        }

        return launchParentFile
    }

    /**
     * Same lazy, lock-guarded creation as the launch directory, for the tree where envelopes are
     * built before being moved.
     */
    fun getEnvelopeTempDir(context: Context): File {
        val neloEnvelopeDir = getNeloEnvelopeDir(context)

        val tempParentDir: File = File(neloEnvelopeDir, TEMP)
        if (!tempParentDir.exists()) {
            synchronized(getLock()) {
                if (!tempParentDir.exists()) {
                    if (tempParentDir.mkdir()) {
                        NeloLogger.info(getLogger(), "getEnvelopeTempDir, Dir ${tempParentDir.path} created successfully")
                    } else {
                        NeloLogger.warn(getLogger(), "getEnvelopeTempDir, Dir ${tempParentDir.path} created failed")
                    }
                }
            }
        }

        return tempParentDir
    }

    /**
     * Root shared by temp and launch; both child getters call this first so that mkdir of the
     * child has a parent.
     */
    fun getNeloEnvelopeDir(context: Context): File {
        val neloDir = getNeloDir(context)

        val neloEnvelopeDir = File(neloDir, NELO_ENVELOPE)
        if (!neloEnvelopeDir.exists()) {
            synchronized(getLock()) {
                if (!neloEnvelopeDir.exists()) {
                    if (neloEnvelopeDir.mkdir()) {
                        NeloLogger.info(getLogger(), "getNeloEnvelopeDir, Dir $NELO_ENVELOPE created successfully")
                    } else {
                        NeloLogger.warn(getLogger(), "getNeloEnvelopeDir, Dir $NELO_ENVELOPE created failed")
                    }
                }
            }
        }

        return neloEnvelopeDir
    }

    /**
     * The log type's name comes first, which is what LogTypeFileFilter matches; the timestamp and
     * pid follow.
     */
    @Synchronized
    fun createEnvelopeFileName(log: Log): String {
        return "${log.logType.name}-${System.currentTimeMillis()}-${Process.myPid()}"
    }

    @Synchronized
    fun getTempAndLaunchDirs(log: Log): Pair<File, File> {
        val subDirName = urlToFileName(log.projectUrl)

        val tempParentFile: File = File(getEnvelopeTempDir(AppLogger.appContext), subDirName)
        val launchParentFile: File = File(getEnvelopeLaunchDir(AppLogger.appContext), subDirName)

        if (!tempParentFile.exists()) {
            if (tempParentFile.mkdir()) {
                NeloLogger.info(getLogger(), "tempParentFile, Dir ${tempParentFile.path} created successfully")
            } else {
                NeloLogger.warn(getLogger(), "tempParentFile, Dir ${tempParentFile.path} created failed")
            }
        }
        if (!launchParentFile.exists()) {
            if (launchParentFile.mkdir()) {
                NeloLogger.info(getLogger(), "launchParentFile, Dir ${launchParentFile.path} created successfully")
            } else {
                NeloLogger.warn(getLogger(), "launchParentFile, Dir ${launchParentFile.path} created failed")
            }
        }

        return Pair(tempParentFile, launchParentFile)
    }

    /**
     * Base64Codec makes the URL usable as a directory name; fileNameToUrl reverses this after
     * stripping URL_.
     */
    fun urlToFileName(url: String): String {
        val encodeUrl = Base64Codec.encodeText(url)
        return "$URL_PREFIX$encodeUrl"
    }

    /**
     * Returns null when URL_ is absent or the rest fails to decode; it strips the first
     * URL_.length characters, so the prefix is expected to lead.
     */
    fun fileNameToUrl(fileName: String): String? {
        if (!fileName.contains(URL_PREFIX)) {
            NeloLogger.warn(getLogger(), "fileNameToUrl, invalid fileName: $fileName")
            return null
        }

        val encodeUrl: String = fileName.substring(URL_PREFIX.length)
        try {
            return Base64Codec.decodeToText(encodeUrl)
        } catch (e: Exception) {
            NeloLogger.warn(getLogger(), "fileNameToUrl error, fileName = $fileName", e)
        }

        return null
    }

    /**
     * Requires log.fileAttribute and log.jsonStr to be non-null; a null throws
     * NullPointerException, which the IOException catch below does not handle. On IOException the
     * source file is kept.
     */
    fun generateEnvelopeFile(log: Log) {
        NeloLogger.info(getLogger(), "start generating envelope file")
        // The log is only rendered into the message when the logger is enabled.
        if (getLogger().isEnabled) {
            NeloLogger.info(getLogger(), "generateEnvelopeFile: $log")
        }

        val (tempParentDir: File, launchParentDir: File) = getTempAndLaunchDirs(log)

        // The same name is used in temp and launch so the rename keeps it.
        val tempFileName = createEnvelopeFileName(log)

        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        var base64OutputStream: Base64OutputStream? = null
        try {
            val tempFile: File = File(tempParentDir, tempFileName)
            val launchFile: File = File(launchParentDir, tempFileName)

            val fileAttribute: FileAttribute = log.fileAttribute!!

            fis = FileInputStream(fileAttribute.filePath)
            fos = FileOutputStream(tempFile.path)

            // The JSON prefix goes straight to fos, while base64 goes through this wrapper, so the
            // prefix must be written before any encoded byte; NO_WRAP keeps newlines out of the
            // JSON string.
            base64OutputStream = Base64OutputStream(fos, Base64.NO_WRAP)

            // Envelope layout: {"<fieldName>":"<base64 file content>",<log JSON without its opening brace>
            val bytes = ByteArray(1024 * 4)
            var n: Int
            val prefix: String = ENVELOPE_PREFIX + fileAttribute.fieldName + ENVELOPE_DIV
            fos.write(prefix.toByteArray())
            while (true) {
                n = fis.read(bytes)
                if (n == -1) {
                    break
                }
                // Only n bytes are passed, so the last short read adds no stale bytes from the
                // buffer.
                base64OutputStream.write(bytes, 0, n)
            }

            // Closing writes the encoder's final group and padding and also closes fos beneath it,
            // which is why the file is reopened in append mode below; nulling each stream stops
            // the finally block closing it again.
            base64OutputStream.close()
            base64OutputStream = null
            fos.close()
            fos = null
            fis.close()
            fis = null

            fos = FileOutputStream(tempFile.path, true)

            fos.write(ENVELOPE_JSON_PREFIX.toByteArray())
            // Drops the JSON's first character, its opening brace, so its fields continue the
            // envelope object; e.g. field f, file content hi and JSON {"a":1} give
            // {"f":"aGk=","a":1}.
            fos.write(log.jsonStr!!.substring(1).toByteArray())

            fos.close()
            fos = null

            // Moving the finished file into launch makes it visible to flush; the source is
            // deleted on the next line whatever the rename returns.
            tempFile.renameTo(launchFile)

            File(fileAttribute.filePath).delete()
            NeloLogger.info(getLogger(), "generate envelope success, destinationLaunchFile=$launchFile")
        } catch (e: IOException) {
            NeloLogger.warn(getLogger(), "generateEnvelopeFile error", e)
        } finally {
            // Streams still non-null here were left open by an exception thrown before their close
            // above.
            base64OutputStream?.close()
            fos?.close()
            fis?.close()
        }
    }

    /**
     * Covers the whole envelope tree, temp and launch alike, plus the NDK crash dump directory,
     * all with the same retention.
     */
    fun clearExpiredEnvelopes() {
        val neloEnvelopeDir = getNeloEnvelopeDir(AppLogger.appContext)
        deleteExpiredFiles(neloEnvelopeDir, SdkConfig.retentionMs)

        val ndkDir: File = getNdkCrashDumpDir(AppLogger.appContext)
        deleteExpiredFiles(ndkDir, SdkConfig.retentionMs)
    }

    /**
     * Without logType, expired files are pruned first and every regular file is sent; with a
     * logType, only files whose names contain its name are sent. Consent, network and main process
     * are checked in that order, and any failing check returns without sending.
     */
    fun flush(logType: LogType? = null) {
        try {
            if (logType == null) {
                clearExpiredEnvelopes()
            }
        } catch(e: Throwable) {
            NeloLogger.warn(getLogger(), "flushEnvelope error", e)
            // A pruning failure aborts the whole flush, sending included.
            return
        }

        try {
            if (SdkConfig.consent != TrackingConsent.GRANTED) {
                NeloLogger.info(getLogger(), "flushEnvelope, trackingConsent = ${SdkConfig.consent}")
                return
            }

            if (!InstallerCheck.isNetworkAvailable(AppLogger.appContext)) {
                NeloLogger.warn(getLogger(), "flushEnvelope, Network not Available")
                return
            }

            val isMainProcess: Boolean = AppInfoUtils.instance.isMainProcess(AppLogger.appContext)
            if (!isMainProcess) {
                NeloLogger.warn(getLogger(), "sendCrash, not in Main process")
                return
            }

            // This call also creates launch if it is missing, so the check below only returns
            // early when that mkdir failed.
            val launchAllFile: File = EnvelopeManager.getEnvelopeLaunchDir(AppLogger.appContext)
            if (!launchAllFile.exists() || !launchAllFile.isDirectory) {
                return
            }

            val files = launchAllFile.listFiles() ?: return
            for (file in files) {
                if (!file.isDirectory) {
                    continue
                }

                // Null for a subdirectory not named with URL_; that null is still passed to
                // postFile.
                val fileUrl = EnvelopeManager.fileNameToUrl(file.name)

                val filter = if (logType == null) {
                    FileOnlyFilter
                } else {
                    LogTypeFileFilter(logType)
                }

                val envelopeFiles = file.listFiles(filter) ?: continue

                for (respondFile in envelopeFiles) {
                    var msgText: String? = null
                    // respond decides deletion: it stays true on success and on
                    // InvalidDataException, so such files are removed, not kept for later.
                    var respond = true
                    try {
                        HttpReporter.postFile(fileUrl, respondFile)
                    } catch (e: ConnectErrorException) {
                        // A connection error keeps the file for a later flush.
                        respond = false
                        msgText = "Connection error: ${e.message}"
                    } catch (e: InvalidDataException) {
                        msgText = "Invalid data: ${e.message}"
                    } catch (e: ResponseErrorException) {
                        // The file is deleted exactly when isRetryableHttpCode returns true for
                        // this code, and kept otherwise.
                        respond = HttpCodeChecker.isRetryableHttpCode(e.httpCode)
                        msgText = "ResponseErrorException: ${e.message}"
                    } catch (e: Throwable) {
                        // Any other failure keeps the file.
                        respond = false
                        msgText = "Exception: ${e.message}"
                    } finally {
                        // A failure while reporting or deleting one file must not stop the flush of the others
                        try {
                            // msgText is set only by the catch blocks, so a successful post logs
                            // nothing here.
                            if (!TextUtils.isEmpty(msgText)) {
                                NeloLogger.warn(
                                    getLogger(),
                                    "flushEnvelope $msgText. [file = $respondFile, url = $fileUrl]"
                                )
                            }

                            if (respond) {
                                NeloLogger.info(
                                    getLogger(),
                                    "flushEnvelope file being flushing. [file = $respondFile, url = $fileUrl]"
                                )
                                // The result of delete is not checked; a file that survives it is
                                // posted again on a later flush.
                                respondFile.delete()
                                NeloLogger.info(
                                    getLogger(),
                                    "flushEnvelope file flushed. [file = $respondFile, url = $fileUrl]"
                                )
                            }
                        } catch (e: Throwable) {
                            NeloLogger.warn(getLogger(), "flushEnvelope finally exception", e)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Errors outside one file's handling, e.g. while listing directories, end the flush.
            NeloLogger.warn(getLogger(), "flushEnvelope error", e)
        }
    }

    /**
     * Recurses into subdirectories and deletes regular files whose age in milliseconds is at least
     * expireTime; directories are kept even once empty. Example: an expireTime of 86400000 deletes
     * a file last modified 25 hours ago. A directory that can't be listed ends only that call.
     */
    fun deleteExpiredFiles(dir: File, expireTime: Long) {
        for (file in dir.listFiles() ?: return) {
            if (file.isDirectory) {
                deleteExpiredFiles(file, expireTime)
                continue
            }
            val diff = System.currentTimeMillis() - file.lastModified()
            if (diff >= expireTime) {
                file.delete()
            }
        }
    }
}
