/*
 * Exposes the credential key that an object needs for its work.
 */
package com.naver.android.techfinlib.scrap.job.credential

interface CredentialKeyProvider {
    val credentialKey: CredentialKey
}
