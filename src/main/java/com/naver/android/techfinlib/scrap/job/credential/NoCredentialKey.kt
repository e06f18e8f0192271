/*
 * Key for jobs needing no credential; CredentialCache never stores it.
 */
package com.naver.android.techfinlib.scrap.job.credential

object NoCredentialKey : CredentialKey()
