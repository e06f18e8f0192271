package com.pririnor.welritec.auth.keypad.authenticator

import android.content.Intent

/**
 * 인텐트 생성과 인텐트 값 추출을 담당하는 팩토리입니다.
 */
interface AppLinkIntentFactory {
    /**
     * 주어진 URL로 인텐트를 생성합니다.
     */
    fun createIntent(
        url: String,
    ): Intent

    /**
     * Both extractors accept a null intent yet must return a non-null String.
     */
    fun extractTargetUrl(intent: Intent?): String

    fun extractReferrer(intent: Intent?): String
}
