/*
 * Unchecked exception that carries only an export error code, with no message or cause.
 */
package com.pririnor.welritec.payments.core.signature

public class WelriTecPaymentsSignatureExportException(public val errorCode: WelriTecPaymentsSignatureExportErrorCode) : RuntimeException()
