/*
 * Checks for root by first trying to start an su process and then looking for known su files. It
 * stores the verdict and the time taken in the object's public fields.
 */
package com.naver.android.techfinlib

import logging.Logger
import java.io.File

/**
 * 루팅여부를 체크하고 값에 저장한다
 */
public object RootingChecker {
    private val TAG: String = RootingChecker::class.java.getSimpleName()
    public const val ROOTING_CHECK_TAG: String = "TECHFIN_ROOTING_CHECK"
    /**
     * Wall-clock milliseconds taken by the last checkRooting run.
     */
    public final var checkDurationMs: Long = 0
    public final var rootingDetected: Boolean = false
    public final val SU_PATHS: List<String> = listOf(
        "/system/bin/su", "/system/xbin/su",
        "/system/app/SuperUser.apk", "/data/data/com.noshufou.android.su"
    )
    /**
     * Overwrites rootingDetected and checkDurationMs on every call, so read them only after it
     * returns.
     */
    public fun checkRooting(): Boolean {
        Logger.debug(this@RootingChecker.TAG, "루팅체크시작")
        var startTime: Long = System.currentTimeMillis()
        this.rootingDetected = this.detectSuBinary()
        this.checkDurationMs = System.currentTimeMillis() - startTime
        Logger.debug(this@RootingChecker.TAG, "루팅체크끝")
        return this.rootingDetected
    }

    public fun detectSuBinary(): Boolean {
        /* SU 탐색 */
        try {
            // A successful exec counts as rooted and the process is destroyed at once. A failure,
            // typically an IOException when su cannot be run, falls through to the file check.
            Runtime.getRuntime().exec("su").destroy()
            Logger.logWarning("TECHFIN_ROOTING_CHECK su실행가능.루팅되었음.")
            Logger.debug(this@RootingChecker.TAG, "TECHFIN_ROOTING_CHECK su실행가능.루팅되었음.")
            //루팅되었음.
            return true
        } catch (var7: Throwable) {
            Logger.debug(this@RootingChecker.TAG, "su실행실패")
        }

        // 1. su실행 불가능 2. su 바이너리 존재 체크
        try {
            // Returns true on the first path that exists as a regular file. A throw on any path
            // stops the scan, is swallowed and ends in false.
            for (path in SU_PATHS) {
                val file: File = File(path)
                if (file.exists() && file.isFile()) {
                    val info: String = "TECHFIN_ROOTING_CHECK ${file.getAbsolutePath()} 접근가능함. 루팅되었음."
                    Logger.logWarning(info)
                    Logger.debug(this@RootingChecker.TAG, info)
                    return true
                }
            }
        } catch (e: Throwable) {
        }
        return false
    }
}
