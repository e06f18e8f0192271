package com.pririnor.welritec.payments.core.signature

/**
 * Why a drawn signature could not be exported.
 */
enum class WelriTecPaymentsSignatureExportErrorCode {
    SIGNATURE_SIZE_TOO_SMALL,
}
