/*
 * Runs three device checks in a fixed order (rooting, signing, TEE support) and stops at the first
 * one that fails. Before each check, state is set to that check's code, so after a false result
 * state names the failing step. checking is true only while check runs.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import logging.Logger

object SecurityChecker {
    private val TAG = SecurityChecker::class.java.simpleName
    var checking = false
    var state = STATE_OK

    const val STATE_OK = 0
    const val STATE_ROOTED = 1//루팅되었음
    const val STATE_SIGN_TAMPERED = 2//사인이 다름
    const val STATE_TEE_UNAVAILABLE = 3//TEE지원되지 않는 단말임

    fun check(): Boolean {
        checking = true

        state = STATE_ROOTED
        if (RootingChecker.checkRooting()) {
            Logger.log(TAG, "루팅되었음.!!!")
            checking = false
            return false
        }

        state = STATE_SIGN_TAMPERED
        if (SigningCheck.isSigningValid()) {
            Logger.log(TAG, "사이닝이 다름.!!!")
            checking = false
            return false
        }

        state = STATE_TEE_UNAVAILABLE
        if (!TechFinKeyStoreManager.checkTeeAvailable()) {
            Logger.log(TAG, "TEE미지원단말임!!!")
            checking = false
            return false
        }

        // Reached only when all three checks pass, so the timing summary is logged only on
        // success.
        state = STATE_OK
        checking = false

        Logger.log(TAG, buildStatusMessage())

        return true
    }

    /**
     * Each part shows one checker's last elapsed time, formatted by formatDuration.
     */
    fun buildStatusMessage(): String {
        return "ROOT=${RootingChecker.checkDurationMs.formatDuration()} SIGN=${SigningCheck.lastDurationMs.formatDuration()} TEE=${TechFinKeyStoreManager.teeCheckElapsedMillis.formatDuration()}"
    }
}
