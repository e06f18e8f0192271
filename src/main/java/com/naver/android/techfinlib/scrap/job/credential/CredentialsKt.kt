/*
 * Turns scrap input JSON or an AccountCredentialInput into a CredentialKey. Only a non-blank
 * account number yields an AccountCredentialKey; otherwise the result is NoCredentialKey, or null
 * from fromJsonObject.
 */
package com.naver.android.techfinlib.scrap.job.credential

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.naver.android.techfinlib.scrap.model.AccountCredentialInput
import com.naver.android.techfinlib.scrap.model.ScrapInfo

fun CredentialKey.Companion.fromJsonObject(jsonObject: JsonObject): CredentialKey? {
    return try {
        val id = jsonObject["계좌번호"].asString
        val password = jsonObject["계좌비밀번호"].asString
        // Only a password field of "required", in any case, qualifies: id "123" with "Required"
        // gives AccountCredentialKey("123"), while any other password gives null.
        if (!id.isNullOrBlank() && password.equals("required", ignoreCase = true)) {
            AccountCredentialKey(id)
        } else null
    } catch (e: Throwable) {
        null
    }
}

fun CredentialKey.Companion.fromAccountInput(accountCredentialInput: AccountCredentialInput): CredentialKey {
    return  if (accountCredentialInput.accountNumber.isNotBlank()) {
        AccountCredentialKey(accountCredentialInput.accountNumber)
    } else {
        NoCredentialKey
    }
}


fun CredentialKey.Companion.fromScrapInfo(scrapInfo: ScrapInfo, jsonParser: JsonParser): CredentialKey = try {
    // A parse failure or input that is not a JSON object also ends as NoCredentialKey.
    jsonParser.parse(scrapInfo.input).asJsonObject.let { fromJsonObject(it) } ?: NoCredentialKey
} catch (e: Throwable) {
    NoCredentialKey
}
