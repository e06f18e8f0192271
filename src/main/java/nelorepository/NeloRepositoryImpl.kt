/*
 * Sends log records to the remote log source. Each level method calls send with its level name;
 * send builds a fresh JSON object from defaultField, adds the level, the message and the optional
 * stack trace, and posts it as a UTF-8 JSON body. Nothing is caught, so a failure while building
 * or sending reaches the caller of the level method.
 */
package nelorepository

import android.content.pm.PackageManager
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.datasource.NeloRemoteDataSource
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the login SDK's log lines to the log collector: one JSON document per line with the
 * project token and version, the level, the text and the fields of the app and the device.
 */
internal class NeloRepositoryImpl(
    private val local: NeloLocalDataSource,
    private val remote: NeloRemoteDataSource,
) : NeloRepository {

    /**
     * Only error passes an exception; the other levels always send without an exception field.
     */
    override suspend fun debug(message: String) = send("DEBUG", message, null)

    override suspend fun error(message: String, exception: Exception?) = send("ERROR", message, exception)

    override suspend fun info(message: String) = send("INFO", message, null)

    override suspend fun warn(message: String) = send("WARN", message, null)

    /**
     * Declared for Java callers: reading the local fields or putting values into the JSON object
     * may throw these.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    override fun defaultField(): JSONObject = JSONObject().apply {
        put("projectName", local.projectToken)
        put("projectVersion", local.projectVersion)
        put("logSource", local.serviceCode)
        put("applicationId", local.applicationId)
        put("applicationVersion", local.applicationVersion)
        put("deviceId", local.deviceId)
        put("deviceModel", local.deviceModel)
        put("platform", local.platformInfo)
        put("networkType", local.networkType)
        put("idNo", local.idNo)
        // Converted to Double so that JSONObject's numeric put is used; a NaN or infinite scale
        // makes that put throw JSONException.
        put("fontScale", local.fontScale.toDouble())
        put("isAppNightMode", local.isAppNightMode)
        put("isSystemDarkMode", local.isSystemDarkMode)
        put("isBiometricEnrolled", local.isBiometricEnrolled)
        put("isDeviceLocked", local.isDeviceLocked)
        put("isDozeMode", local.isDozeMode)
        put("isPowerSaveMode", local.isPowerSaveMode)
        put("isDebugMode", local.isDebugMode)
        put("isReleaseMode", local.isReleaseMode)
        // Custom fields go last, so a custom key equal to a default one, such as platform,
        // replaces the default value.
        local.customField.forEach { (key, value) -> put(key, value) }
    }

    private suspend fun send(level: String, message: String, exception: Exception?) {
        // logLevel, body and exception are put after defaultField, so they override any custom
        // field with the same name.
        val document = defaultField().apply {
            put("logLevel", level)
            put("body", message)
            // A null exception adds no key. Otherwise the whole trace, causes included, is sent as
            // one string.
            exception?.let { put("exception", it.stackTraceToString()) }
        }
        remote.send(document.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }
}
