package com.naver.android.techfinlib.scrap

/**
 * 세션 환경이 유효하지 않을 때 발생하는 예외
 */
class SessionEnvInvalidException(
    message: String
) : FinJobException(
    errorCode = ErrorCodes.ERROR_CODE_5,
    errorMessage = message
)
