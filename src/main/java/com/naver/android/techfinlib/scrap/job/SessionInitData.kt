/*
 * Plain value pair of a user id and a FinLogin record.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.FinLogin

data class SessionInitData(
    val userId: String,
    val login: FinLogin
)
