/*
 * Reads app-to-app deep-link URIs and Base64-encoded QR payloads, and turns them into a bridge
 * URL, a validity flag or a JSON request string. Each public method first passes its input to
 * NidNelo.debug and then parses it. Any exception during parsing is caught by runCatching and
 * replaced with a fixed fallback: the bare bridge URL, false, or an empty JSON object. The QR and
 * bridge methods decode Base64 into JSON text and read fields through NidJSONObject, whose lookups
 * give null for missing keys or unparseable text. The object holds no mutable state, so the
 * methods can be called in any order.
 */
package com.navercorp.nid.utils

import android.net.Uri
import android.util.Base64
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import org.json.JSONObject

@Keep
object DidCardUtil {

    const val TAG = "DidCardUtil"

    private const val bridgeUrl = "https://bridge.example/vp-submit/app2app-bridge/"

    /**
     * uri에서 브릿지 url을 파싱하는 기능입니다.
     */
    fun getBridgeUrl(uri: Uri?): String {
        NidNelo.debug(
            TAG,
            """
            DidCardUtil#getBridgeUrl()
            uri: $uri
        """.trimIndent()
        )
        // A null uri yields the bridge URL with no suffix.
        uri ?: return bridgeUrl
        return kotlin.runCatching {
            val jsonString =
                uri.getQueryParameter("data")?.toByteArray().let {
                    String(Base64.decode(it, Base64.DEFAULT))
                }
            val data = NidJSONObject(jsonString)
            // A missing trxcode or unparseable JSON appends an empty string; for example, trxcode
            // "abc" gives the bridge URL followed by "abc".
            bridgeUrl + (data.getStringOrNull("trxcode") ?: "")
        }.getOrDefault(bridgeUrl)
    }

    /**
     * QRCooe 유효성 체크
     */
    fun isValidIssuingQrCode(qrImageBase64: String): Boolean {
        // Unlike getBridgeUrl, the debug call here sits inside runCatching, so a failure there
        // also yields false.
        return kotlin.runCatching {
            NidNelo.debug(
                TAG,
                """
                isValidIssuingQrCode()
                qrImageBase64: $qrImageBase64
            """.trimIndent()
            )
            // Text that is not valid Base64 throws here, and the method returns false.
            val jsonString = qrImageBase64.toByteArray().let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
            val json: NidJSONObject = NidJSONObject(jsonString)
            // Both fields must match exactly and case-sensitively; prefix "MIP" with qrType "IS"
            // passes, but "mip" does not.
            val prefix: String? = json.getStringOrNull("prefix")
            val qrType: String? = json.getStringOrNull("qrType")

            "MIP" == prefix && "IS" == qrType
        }.getOrDefault(false)
    }

    /**
     * QRCooe 유효성 체크
     */
    fun isValidQRCode(qrImageBase64: String): Boolean {
        return kotlin.runCatching {
            NidNelo.debug(
                TAG,
                """
                isValidQRCode()
                qrImageBase64: $qrImageBase64
            """.trimIndent()
            )
            val jsonString: String = qrImageBase64.toByteArray().let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
            val json: NidJSONObject = NidJSONObject(jsonString)
            // Only the lowercase value "mip" is accepted here, and this check reads a different
            // key from isValidIssuingQrCode.
            val type: String? = json.getStringOrNull("type")

            "mip" == type
        }.getOrDefault(false)
    }

    /**
     * uri 체크
     */
    fun isValidScheme(uri: Uri?): Boolean {
        NidNelo.debug(
            TAG,
            """
            isValidScheme()
            uri: $uri
        """.trimIndent()
        )
        uri ?: return false

        val scheme = uri.scheme
        val host = uri.host
        // && binds tighter than ||, so exactly two scheme/host pairs are accepted, and both are
        // compared case-sensitively.
        return "mobileid" == scheme && "verify" == host ||
                "naversearchapp" == scheme && "didcard" == host
    }

    /**
     * 앱투앱 인입된 정보 parsing하는 기능입니다.
     */
    fun parseIntent(uri: Uri?): String {
        NidNelo.debug(
            TAG,
            """
            parseIntent()
            uri: $uri
        """.trimIndent()
        )
        uri ?: return JSONObject().toString()
        return kotlin.runCatching {
            // Missing parameters become empty strings, so all four keys are always present in the
            // result.
            val m200Message = uri.getQueryParameter("data") ?: ""
            val callbackScheme = uri.getQueryParameter("clientScheme") ?: ""
            val dataType = uri.getQueryParameter("data_type") ?: ""
            JSONObject().apply {
                put("requestVpType", "app2app")
                put("m200Message", m200Message)
                put("callbackScheme", callbackScheme)
                put("dataType", dataType)
            }.toString()
        }.getOrDefault(JSONObject().toString())
    }
}
