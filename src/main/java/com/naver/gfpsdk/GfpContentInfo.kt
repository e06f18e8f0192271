package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 콘텐츠 정보
 *
 * @property sourceType 소스 타입
 * @property sourceSubType 소스 하위 타입
 * @property sourceId 소스 ID
 */
@Parcelize
data class GfpContentInfo(
    val sourceType: String,
    val sourceSubType: String,
    val sourceId: String
) : Parcelable {

    companion object {
        internal const val KEY_SOURCE_TYPE = "st"
        internal const val KEY_SOURCE_SUB_TYPE = "sst"
        internal const val KEY_SOURCE_ID = "si"
    }

    /**
     * Each value is URI-encoded so commas or colons inside it cannot break the pairs, e.g.
     * sourceType "a,b" gives "st:a%2Cb,sst:…,si:…".
     */
    internal fun toQueryString(): String {
        return "$KEY_SOURCE_TYPE:${Uri.encode(sourceType)},$KEY_SOURCE_SUB_TYPE:${Uri.encode(sourceSubType)},$KEY_SOURCE_ID:${Uri.encode(sourceId)}"
    }
}
