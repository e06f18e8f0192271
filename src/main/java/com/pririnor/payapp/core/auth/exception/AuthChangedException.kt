package com.pririnor.payapp.core.auth.exception

/**
 * 로그인 정보 변경 예외.
 *
 * 사용자 인증 정보가 변경되었을 때 발생한다.
 */
class AuthChangedException(
    oldId: String,
    newId: String,
) : RuntimeException()
