/*
 * Holds a member's name and birth; abbrBirth keeps birth's last six characters.
 */
package com.naver.android.techfinlib.model


data class PayMemberInfo(
    val name: String,
    val birth: String
) {
    val abbrBirth: String = birth.takeLast(6)
}
