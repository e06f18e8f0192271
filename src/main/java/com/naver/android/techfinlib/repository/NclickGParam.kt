/*
 * Data holder wrapping an optional NclickDeviceInfo, null by default.
 */
package com.naver.android.techfinlib.repository

internal data class NclickGParam(
        val device: NclickDeviceInfo? = null
)
