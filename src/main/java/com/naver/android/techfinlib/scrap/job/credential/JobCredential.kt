/*
 * Sealed base for job credentials; loadPassword returns an empty string and getDecryptedJson
 * returns null unless a subclass overrides them.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.google.gson.JsonObject
import keystore.KeyStoreCipher

sealed class JobCredential() {
    open suspend fun loadPassword(scrapKeyStore: KeyStoreCipher, userId: String): String? {
        return ""
    }

    open suspend fun getDecryptedJson(scrapKeyStore: KeyStoreCipher, userId: String): JsonObject? {
        return null
    }
}
