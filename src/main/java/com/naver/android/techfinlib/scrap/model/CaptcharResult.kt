package com.naver.android.techfinlib.scrap.model

import ss.JsonName

/**
 * The image defaults to empty and can be replaced after construction.
 */
data class CaptcharResult(@JsonName("보안문자") var captcharImage : String = "")
