package com.naver.android.techfinlib.model

import kotlin.text.k0_2

data class PayMemberInfo(
    val name: String,
    val birth: String
) {
    /**
     * Computed once at construction from birth, with the fixed argument 6.
     */
    val abbrBirth: String = k0_2.A9(birth, 6)
}
