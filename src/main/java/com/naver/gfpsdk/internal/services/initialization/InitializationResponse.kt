/*
 * Holds the server's initialization reply: a user id, the ad providers to set up, crash-log
 * settings, an optional error, a timestamp, rejected render types and a nac value. Each nested
 * class has its own companion parser, and the top-level parser calls them to build a whole
 * response from one JSONObject. Each parser wraps its work in runCatching, so any exception yields
 * null instead of a partial object. toJson goes the other way, writing the fields back out as text
 * by hand, and Parcelize lets the object travel between Android components.
 */
package com.naver.gfpsdk.internal.services.initialization

import android.os.Parcelable
import annotations.PublicApi
import com.naver.gfpsdk.internal.services.adcall.RenderType
import com.naver.gfpsdk.mediation.ProviderType
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * 서버의 Initialization Response
 */
@Parcelize
data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long,
    val invalidRenderTypes: List<String> = emptyList(),
    val nac: String
) : Parcelable {

    /**
     * Each invalid render-type string is mapped through ProviderType.fromRenderType, and
     * mapNotNull drops any string that maps to null, so the result can be shorter than
     * invalidRenderTypes.
     */
    fun toProviderTypes(): List<ProviderType> {
        return invalidRenderTypes.mapNotNull {
            ProviderType.fromRenderType(it)
        }
    }

    /**
     * Fields are appended in a fixed order, and uid, providers, logConfig and error are left out
     * when absent or empty. The timestamp, invalidRenderTypes and nac are always written, so nac
     * closes the object without a trailing comma.
     */
    fun toJson(): String {
        return buildString {
            append("{")
            if (!uid.isNullOrEmpty()) {
                append("""{"$KEY_UID":"$uid", """)
            }
            if (providers.isNotEmpty()) {
                append("\"$KEY_PROVIDERS\": [")
                // The index only decides whether a separator goes before an entry, so the first
                // provider gets no leading comma.
                providers.mapIndexed { index, provider ->
                    if (index > 0) {
                        append(", ")
                    }
                    append("{\"${Provider.KEY_TYPE}\":\"${provider.type}\",\"${Provider.KEY_INIT_PLACE_ID}\":\"${provider.initPlaceId}\"")
                    provider.additionalInfo?.takeIf { it.isNotEmpty() }?.run {
                        // Each map entry becomes its own one-key object. For example, key k with
                        // values a and b gives {"k": ["a","b"]}. Several entries are joined with
                        // commas after the additionalInfo key.
                        val json = map { "{\"${it.key}\": [\"${it.value.joinToString("\",\"")}\"]}" }
                        append(",\"${Provider.KEY_ADDITIONAL_INFO}\":")
                        append(json.joinToString(","))
                    }
                    append("}")
                }
                append("], ")
            }
            // crashReportEnable is written as a bare boolean literal, without quotes.
            logConfig?.run {
                append("\"$KEY_LOG_CONFIG\": {\"${LogConfig.KEY_CRASH_REPORT_ENABLE}\": $crashReportEnable}, ")
            }
            error?.run {
                append("\"$KEY_ERROR\": {\"${Error.KEY_CODE}\": $code, \"${Error.KEY_MESSAGE}\": \"$message\"},")
            }
            // invalidRenderTypes goes in through the List's own toString form, not through
            // per-item quoting.
            append("\"$KEY_SDK_INIT_LAST_UPDATE_MILLIS\":$lastTimestamp,")
            append("\"$KEY_INVALID_RENDER_TYPES\":$invalidRenderTypes,")
            append("\"$KEY_NAC\":\"$nac\"")
            append("}")
        }
    }

    /**
     * Provider
     *
     * @property type 광고 타입
     * @property initPlaceId 초기화 식별자 정보
     * @property additionalInfo 추가 설정 정보
     */
    @Parcelize
    data class Provider(
        val type: String,
        val initPlaceId: String,
        val additionalInfo: Map<String, List<String>>?,
    ) : Parcelable {

        /**
         * Computed on each access from type, so it never goes stale but returns null for types
         * ProviderType does not recognise.
         */
        val providerType: ProviderType?
            get() = ProviderType.fromRenderType(this.type)

        /**
         * Also derived from the same type string on each access, but through RenderType's name
         * lookup.
         */
        val renderType: RenderType?
            get() = RenderType.valueOfRenderTypeName(this.type)

        companion object : JsonUnmarshaller<Provider> {
            const val KEY_TYPE = "type"
            const val KEY_INIT_PLACE_ID = "initPlaceId"
            const val KEY_ADDITIONAL_INFO = "additionalInfo"

            @PublicApi
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Provider? {
                // A null jsonObject short-circuits to null. Inside, any thrown exception is caught
                // by runCatching and turned into null by getOrNull.
                return jsonObject?.runCatching {
                    val type = optString(KEY_TYPE)
                    val initPlaceId = optString(KEY_INIT_PLACE_ID)
                    val additionalInfo = optJSONObject(KEY_ADDITIONAL_INFO)?.let { jsonObj ->
                        mutableMapOf<String, List<String>>().also {
                            // getJSONArray throws when a key's value is not an array, and that
                            // fails the whole Provider to null rather than just skipping the key.
                            jsonObj.keys().forEach { key ->
                                it[key] = jsonObj.getJSONArray(key).toStringList()
                            }
                        }
                    }
                    Provider(type, initPlaceId, additionalInfo)
                }?.getOrNull()
            }
        }
    }

    /**
     * LogConfig
     *
     * @property crashReportEnable crash 리포트 여부
     */
    @Parcelize
    data class LogConfig(
        val crashReportEnable: Boolean,
    ) : Parcelable {

        companion object : JsonUnmarshaller<LogConfig> {
            const val KEY_CRASH_REPORT_ENABLE = "crashReportEnable"

            @PublicApi
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): LogConfig? {
                // optBoolean gives false when the key is missing, so an absent flag reads as crash
                // reporting disabled.
                return jsonObject?.runCatching {
                    val crashReportEnable = optBoolean(
                        KEY_CRASH_REPORT_ENABLE
                    )
                    LogConfig(crashReportEnable)
                }?.getOrNull()
            }
        }
    }

    /**
     * Error
     *
     * @property code 오류 코드
     * @property message 오류 메시지
     */
    @Parcelize
    data class Error(
        val code: Int,
        val message: String,
    ) : Parcelable {

        companion object : JsonUnmarshaller<Error> {

            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            @PublicApi
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Error? {
                // optInt falls back to 0 for a missing code, so a present but empty error object
                // still produces an Error.
                return jsonObject?.runCatching {
                    val code = optInt(KEY_CODE)
                    val message = optString(KEY_MESSAGE)
                    Error(code, message)
                }?.getOrNull()
            }
        }
    }

    /**
     * Zero tells Parcelable that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object : JsonUnmarshaller<InitializationResponse> {

        private const val KEY_UID = "uid"
        private const val KEY_PROVIDERS = "providers"
        private const val KEY_LOG_CONFIG = "logConfig"
        private const val KEY_ERROR = "error"
        private const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        private const val KEY_INVALID_RENDER_TYPES = "invalidRenderTypes"
        private const val KEY_NAC = "nac"
        const val EMPTY_JSON = "{}"

        @PublicApi
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): InitializationResponse? {
            // Each nested parser gets only its sub-object, and each returns null on its own
            // failure. A bad logConfig or error therefore leaves that field null without failing
            // the whole response.
            return jsonObject?.runCatching {
                val uid = optString(KEY_UID)
                // optJSONArray returns null when the key is missing or is not an array, so the
                // toObjectList extension receives a nullable array here.
                val providers = optJSONArray(KEY_PROVIDERS).toObjectList {
                    Provider.createFromJSONObject(it)
                }

                val logConfig = LogConfig.createFromJSONObject(optJSONObject(KEY_LOG_CONFIG))

                val error = Error.createFromJSONObject(optJSONObject(KEY_ERROR))

                // The explicit default of 0 stands for no last-update time when the server omits
                // the field.
                val lastTimestamp = optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS, 0)

                // Read the same way as providers, through the nullable array and an extension that
                // turns it into strings.
                val invalidRenderTypes = optJSONArray(KEY_INVALID_RENDER_TYPES).toStringList()

                val nac = optString(KEY_NAC)

                InitializationResponse(
                    uid,
                    providers,
                    logConfig,
                    error,
                    lastTimestamp,
                    invalidRenderTypes,
                    nac
                )
            }?.getOrNull()
        }
    }
}
