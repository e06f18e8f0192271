/*
 * Marks an account whose password lookup failed; its JSON carries the account-password field as an
 * empty string.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.google.gson.JsonObject
import keystore.KeyStoreCipher

data class InvalidAccountJobCredential(val key: AccountCredentialKey) : JobCredential() {

    override suspend fun getDecryptedJson(scrapKeyStore: KeyStoreCipher, userId: String): JsonObject {
        return JsonObject().apply {
            addProperty("계좌비밀번호", "")
        }
    }
}
