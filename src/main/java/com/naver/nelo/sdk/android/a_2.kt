package com.naver.nelo.sdk.android

/** The shrunk name the SDK's classes use for [AppLogger]. */
typealias a_2 = AppLogger
