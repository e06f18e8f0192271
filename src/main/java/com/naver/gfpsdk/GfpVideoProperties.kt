package com.naver.gfpsdk

import app.device.ClickThroughHandler

/**
 * Immutable settings; clickHandler may be null when no external app is set.
 */
data class GfpVideoProperties (
    /**
     * 네트워크 응답시간
     */

    val timeoutMillis: Long,
    /**
     * 클릭 스루 URL 이동 시 사용할 외부 앱
     */

    val clickHandler: ClickThroughHandler?
)
