/*
 * Contract for sending log messages at four levels as suspending calls. It also builds the JSON
 * object of fields shared by every log entry.
 */
package com.navercorp.nid.core.nelo.domain.repository

import android.content.pm.PackageManager
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
interface NeloRepository {

    suspend fun debug(
        message: String
    )

    suspend fun error(
        message: String,
        exception: Exception?
    )

    suspend fun info(
        message: String
    )

    suspend fun warn(
        message: String
    )

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun defaultField(): JSONObject
}
