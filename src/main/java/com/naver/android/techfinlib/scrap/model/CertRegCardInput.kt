package com.naver.android.techfinlib.scrap.model

import ss.c_2

/**
 * cardNumber defaults to empty, so callers without a card can omit it.
 */
data class CertRegCardInput(
        @c_2("\uc8fc\ubbfc\ub4f1\ub85d\ubc88\ud638") override val rrn: String,
        @c_2("\uc778\uc99d\uc11c") override val certInfo: LoginCert,
        @c_2("\uce74\ub4dc\ubc88\ud638") val cardNumber: String = ""): CertRegInput
