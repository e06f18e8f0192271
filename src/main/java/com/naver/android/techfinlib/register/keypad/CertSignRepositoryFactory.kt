/*
 * Zero-argument function object that builds a fresh CertSignRepository on every call, with no
 * caching.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.repository.CertSignRepository

internal object CertSignRepositoryFactory : () -> CertSignRepository {
    override fun invoke(): CertSignRepository {
        return CertSignRepository()
    }
}
