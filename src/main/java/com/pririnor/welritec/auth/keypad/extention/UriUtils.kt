package com.pririnor.welritec.auth.keypad.extention

import android.net.Uri

object UriUtils {
    /**
     * URI에 쿼리 파라미터를 추가합니다.
     * 이미 존재하는 키는 덮어쓰지 않습니다.
     * 실패 시 원본 URI 문자열 반환
     */
    fun appendQueryParameters(uriString: String, parameters: Map<String, String>): String {
        return try {
            val uri = Uri.parse(uriString)
            val builder = uri.buildUpon()
            
            for ((key, value) in parameters) {
                // Keys are checked against the original URI, so existing keys keep their values
                // and are never duplicated.
                if (key !in uri.queryParameterNames && value != null) {
                    builder.appendQueryParameter(key, value)
                }
            }
            builder.toString()
        } catch (e: Throwable) {
            uriString
        }
    }
}
