/*
 * Mutable, Serializable description of one scrape job. Every field has a default, so an instance
 * can be built empty and filled in afterwards.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.scrap.job.credential.CredentialKey
import com.naver.android.techfinlib.scrap.job.credential.NoCredentialKey

import java.io.Serializable

class ScrapInfo : Serializable {
    var daemon = false
    var module = ""
    var classNm = ""
    var job = ""
    var input = ""
    var transactionId = ""
    var referer = ""
    var arToken = ""
    var resultPostUrl = ""
    /**
     * Defaults to the NoCredentialKey object rather than null, so a fresh instance always holds a
     * key object.
     */
    var credentialKey: CredentialKey = NoCredentialKey
    var sourceUrl = ""
    var managedSession = true
}
