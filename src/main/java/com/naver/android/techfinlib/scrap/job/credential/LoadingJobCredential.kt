/*
 * Credential state that holds a CredentialLoadingJob instead of a ready value.
 */
package com.naver.android.techfinlib.scrap.job.credential

data class LoadingJobCredential(val job: CredentialLoadingJob) : JobCredential()
