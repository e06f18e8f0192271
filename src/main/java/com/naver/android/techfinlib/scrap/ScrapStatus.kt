/*
 * Defines the two scrap status strings, TEMP and COMPLETE.
 */
package com.naver.android.techfinlib.scrap

internal class ScrapStatus {
    companion object {
        const val TEMP_STATUS = "TEMP"
        const val COMPLETE_STATUS = "COMPLETE"
    }
}
