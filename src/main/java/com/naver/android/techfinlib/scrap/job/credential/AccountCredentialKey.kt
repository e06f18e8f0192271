/*
 * Identifies an account's credential by account number; equal numbers make equal keys.
 */
package com.naver.android.techfinlib.scrap.job.credential

data class AccountCredentialKey(val accountNum: String) : CredentialKey()
