/*
 * Wraps user info that may be null, so callers must check it before reading the name.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class NaverMemberInfo(
    val userInfo: NaverName?
) : Serializable
