/*
 * Two registration kinds; the lowercase constants make name() return exactly idpw or certificate.
 */
package com.naver.android.techfinlib.model

enum class RegisterType {
    idpw,
    certificate
}
