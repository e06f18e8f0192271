/*
 * Keeps job credentials in memory, keyed by CredentialKey. NoCredentialKey bypasses the map
 * entirely: it is never stored and always reads back as EmptyJobCredential.
 */
package com.naver.android.techfinlib.scrap.job.credential

class CredentialCache {
    private val credentials: MutableMap<CredentialKey, JobCredential> = mutableMapOf()

    fun clear() {
        credentials.clear()
    }

    fun removeCredential(key: CredentialKey) {
        credentials.remove(key)
    }

    /**
     * Returns null for a key that is not cached; AccountCredentialKey lookups match by account
     * number.
     */
    fun getCredential(key: CredentialKey): JobCredential? {
        return when (key) {
            is NoCredentialKey -> EmptyJobCredential
            else -> credentials[key]
        }
    }

    fun putCredential(key: CredentialKey, credential: JobCredential) {
        when (key) {
            is NoCredentialKey -> Unit
            else -> credentials.put(key, credential)
        }
    }
}
