/*
 * Credential for work needing none; inherits an empty password and null JSON.
 */
package com.naver.android.techfinlib.scrap.job.credential

object EmptyJobCredential : JobCredential()
