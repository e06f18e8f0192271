/*
 * Pairs an account key with its stored password and exposes that password, passed through the key
 * store, as the account-password JSON field.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.google.gson.JsonObject
import keystore.KeyStoreCipher

data class AccountJobCredential(val key: AccountCredentialKey, val encryptedPassword: String) : JobCredential() {
    override suspend fun loadPassword(scrapKeyStore: KeyStoreCipher, userId: String): String? {
        return scrapKeyStore.encrypt(userId, encryptedPassword)
    }

    override suspend fun getDecryptedJson(scrapKeyStore: KeyStoreCipher, userId: String): JsonObject {
        return JsonObject().apply {
            // Reuses loadPassword so both methods apply the same key store call.
            addProperty("계좌비밀번호", loadPassword(scrapKeyStore, userId))
        }
    }
}
