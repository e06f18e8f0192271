/*
 * Runtime error whose message combines a numeric code with the detected apps text.
 */
package com.pririnor.payapp.thirdparty.mss

class AntivirusException(
    code: Int,
    detectedApps: String,
) : RuntimeException("code = $code, message = $detectedApps")
