/*
 * Plain value pair of a user id and the corp info it refers to.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData

data class SessionDeleteData(
    val userId: String,
    val corpInfoData: CorpInfoData
)
