package com.pririnor.payapp.thirdparty.mss.antivirus

/**
 * An activity that hosts the antivirus screens says here what it allows them to do.
 */
interface AntivirusScanListener {
    fun isAntivirusSupported(): Boolean = true

    /** Whether a malicious app may be disabled rather than removed. */
    fun canDisableApps(): Boolean = false
}
