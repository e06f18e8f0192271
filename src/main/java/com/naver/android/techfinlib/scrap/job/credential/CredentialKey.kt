/*
 * Sealed base for keys identifying which credential a job needs.
 */
package com.naver.android.techfinlib.scrap.job.credential

sealed class CredentialKey() {
    companion object
}
