/*
 * Holds one name string for a member, which may be null.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class NaverName(
    val name: String?
) : Serializable
