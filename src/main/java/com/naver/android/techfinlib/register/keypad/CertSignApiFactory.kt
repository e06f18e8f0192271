/*
 * Supplies a new CertSignApi instance each time the function object is invoked.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.retrofit.api.CertSignApi

internal object CertSignApiFactory : () -> CertSignApi {
    override fun invoke(): CertSignApi {
        return CertSignApi()
    }
}
