package com.naver.gfpsdk

/** The state a [GfpNonLinearAdView] reports from getViewStatus(). */
enum class NonLinearViewStatusType
