/*
 * Describes an SDK error as a parcelable value of type, sub code, message and tracking stat type,
 * with the error code read from the type. The companion factories all funnel into of, which fills
 * a missing message with the type's default message and a missing stat with ERROR. toJson
 * serializes the code, sub code, message and stat, and toString pretty-prints that JSON.
 */
package com.naver.gfpsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * SDK 사용 도중 발생한 에러 정보에 대한 클래스입니다.
 *
 * @property errorType 에러 타입([GfpErrorType])
 */
@Parcelize
data class GfpError(
    val errorType: GfpErrorType,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: EventTrackingStatType
) : Parcelable {

    /**
     * 에러 코드
     */
    val errorCode = errorType.errorCode

    /**
     * These getters return the constructor properties unchanged under shorter names.
     */
    val type: GfpErrorType get() = errorType

    val subCode: String get() = errorSubCode

    val message: String get() = errorMessage

    val trackingStat: EventTrackingStatType get() = stat

    /**
     * Builds a new JSONObject on each call, writing the derived errorCode rather than the type
     * itself.
     */
    fun toJson() = JSONObject().apply {
        put("errorCode", errorCode)
        put("errorSubCode", errorSubCode)
        put("errorMessage", errorMessage)
        put("stat", stat)
    }

    /**
     * Formats the JSON with two-space indents; if building or formatting throws, the fixed
     * fallback text is returned instead of propagating the exception.
     */
    override fun toString() = runCatching {
        toJson().toString(2)
    }.getOrElse {
        "Error forming toString output."
    }

    /**
     * GfpError 객체 생성자
     */
    companion object {

        /**
         * JvmOverloads gives Java callers overloads that omit the trailing parameters; for example
         * of(type, "sub") yields type.defaultErrorMessage as the message and ERROR as the stat.
         */
        @JvmStatic
        @JvmOverloads
        fun of(
            errorType: GfpErrorType,
            errorSubType: String,
            errorMessage: String? = null,
            stat: EventTrackingStatType? = null
        ): GfpError {
            return GfpError(
                errorType = errorType,
                errorSubCode = errorSubType,
                errorMessage = errorMessage ?: errorType.defaultErrorMessage,
                stat = stat ?: EventTrackingStatType.ERROR
            )
        }

        /**
         * This and every later factory reach of, so all share its null fallbacks.
         */
        @JvmStatic
        fun ofWithMessage(errorType: GfpErrorType, errorSubType: String, errorMessage: String?) =
            of(errorType, errorSubType, errorMessage)

        @JvmStatic
        fun ofWithStat(errorType: GfpErrorType, errorSubType: String, errorMessage: String?, stat: EventTrackingStatType?) =
            of(errorType, errorSubType, errorMessage, stat)

        @JvmStatic
        fun create(errorType: GfpErrorType, subCode: String, message: String? = null) = of(errorType, subCode, message)

        @JvmStatic
        fun createWithMessage(errorType: GfpErrorType, subCode: String, message: String?) = of(errorType, subCode, message)

        @JvmStatic
        fun errorWithStat(type: GfpErrorType, stat: String, message: String?) = createWithStat(type, stat, message)

        @JvmStatic
        fun createWithStat(
            errorType: GfpErrorType,
            subCode: String,
            message: String? = null,
            statType: EventTrackingStatType? = null,
        ) = of(errorType, subCode, message, statType)

        @JvmStatic
        fun createWithStatType(errorType: GfpErrorType, subCode: String, message: String?, statType: EventTrackingStatType?) =
            of(errorType, subCode, message, statType)
    }
}
