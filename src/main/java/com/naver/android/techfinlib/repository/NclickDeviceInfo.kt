/*
 * Data holder for an optional dni string, null by default.
 */
package com.naver.android.techfinlib.repository

internal data class NclickDeviceInfo(
        val dni: String? = null
)
