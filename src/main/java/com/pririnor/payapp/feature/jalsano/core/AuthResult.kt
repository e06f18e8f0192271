package com.pririnor.payapp.feature.jalsano.core

/**
 * 네이티브 인증 결과
 */
sealed class AuthResult() {
    /** 성공 **/
    object Succeeded : AuthResult()

    /** 사용자가 취소 **/
    object Cancelled : AuthResult()

    /** 인증 오류 **/
    object Failed : AuthResult()
}
