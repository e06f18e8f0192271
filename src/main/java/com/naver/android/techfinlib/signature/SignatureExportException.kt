/*
 * Exception carrying a SignatureExportErrorCode; SignatureView.getSignatureData declares it.
 */
package com.naver.android.techfinlib.signature

class SignatureExportException(
    val errorCode: SignatureExportErrorCode
) : RuntimeException()
