/*
 * A serializable log record holding a project URL, a type, a timestamp, a concurrent attribute map
 * and an optional attached file. The JSON and length views are rebuilt from the attributes on
 * every access, so they reflect later changes to the map.
 */
package com.naver.nelo.sdk.android.log

import device.formatJson
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

data class Log(
    internal var projectUrl: String,
    internal var logType: LogType,
    internal var time: Long,
    internal var attributes: ConcurrentHashMap<String, Any>,
    internal var fileAttribute: FileAttribute? = null
) : Serializable {

    // The store and the envelope writer read these in property form.
    @get:JvmName("jsonObjectValue") val jsonObject: JSONObject get() = getJsonObject()
    @get:JvmName("jsonStrValue") val jsonStr: String get() = getJsonStr()
    @get:JvmName("lengthApproximateValue") val lengthApproximate: Long get() = getLengthApproximate()

    fun getJsonObject(): JSONObject {
        return JSONObject(attributes)
    }

    fun getJsonStr(): String {
        return JSONObject(attributes).toString()
    }

    /**
     * Adds each key's length to the length of its value's toString, ignoring JSON quotes and
     * separators; for example, the entry "a" to 12 contributes 1 + 2 = 3.
     */
    fun getLengthApproximate(): Long {
        var lengthSum: Long = 0
        for ((key, value) in attributes) {
            lengthSum += key.length + value.toString().length
        }
        return lengthSum
    }

    override fun toString(): String {
        return "Log(projectUrl='$projectUrl', logType=$logType, time=$time, fileAttributes=$fileAttribute, attributes=${formatJson(getJsonStr())})"
    }

    companion object {
        private const val serialVersionUID = 6911872360548630187L
    }
}
