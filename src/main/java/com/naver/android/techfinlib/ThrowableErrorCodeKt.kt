package com.naver.android.techfinlib

/**
 * Only TechfinSDKInitException supplies a code; every other throwable maps to the fallback.
 */
internal fun Throwable.errorCodeOf(): Int {
	(this as? TechfinSDKInitException)?.let {
		return it.errorCode
	}
	// fallback code for throwables that carry no error code
	return -999999
}
