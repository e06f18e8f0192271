/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package com.naver.android.techfinlib.npki

class NPKILicenseException : RuntimeException()
