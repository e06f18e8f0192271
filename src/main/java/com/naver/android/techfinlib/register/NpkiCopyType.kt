/*
 * Maps a copy-source name to a type: exactly "mobile" gives PHONE, and any other string gives PC.
 */
package com.naver.android.techfinlib.register

enum class NpkiCopyType {
    PC, PHONE;

    companion object {
        fun fromName(type: String): NpkiCopyType {
            return if ("mobile" == type) {
                PHONE
            } else {
                PC
            }
        }
    }
}
