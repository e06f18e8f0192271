/*
 * Carries an update time plus corporation info and error code lists; both lists are reassignable
 * and stay null until set.
 */
package com.naver.android.techfinlib.retrofit.model

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import java.io.Serializable

data class CommonCode(
    val updateTime: String,
    var finCorps: List<CorpInfoData>? = null,
    var scrapErrCodes: List<ErrorCodeData>? = null
) : Serializable
