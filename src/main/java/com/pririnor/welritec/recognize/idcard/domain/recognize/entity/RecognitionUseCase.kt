package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

/**
 * The use cases an ID scan runs for; [code] is the use case name the session carries.
 */
enum class RecognitionUseCase(val code: String) {
    FACESIGN("facesign"),
}
