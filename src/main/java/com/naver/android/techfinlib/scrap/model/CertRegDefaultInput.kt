package com.naver.android.techfinlib.scrap.model

import ss.c_2

/**
 * Carries only the two interface fields. Use CertRegCardInput when a card number applies.
 */
data class CertRegDefaultInput(
        @c_2("\uc8fc\ubbfc\uc0ac\uc5c5\uc790\ubc88\ud638") override val rrn: String,
        @c_2("\uc778\uc99d\uc11c") override val certInfo: LoginCert): CertRegInput
