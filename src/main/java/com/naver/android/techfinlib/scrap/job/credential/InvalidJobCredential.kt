/*
 * Failure credential holding the error; inherits an empty password and null JSON.
 */
package com.naver.android.techfinlib.scrap.job.credential

data class InvalidJobCredential(val throwable: Throwable) : JobCredential()
