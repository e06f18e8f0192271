/*
 * Reports whether the device is in power save mode by getting PowerManager through the context
 * held in ContextProviderHolder.
 */
package com.naver.android.techfinlib

import android.os.PowerManager
import com.naver.android.techfinlib.common.ContextProviderHolder
import logging.Logger

public class PowerSaveChecker {
    public companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        public const val POWER_SAVE_MODE_TAG: String = "POWER_SAVE_MODE"

        /**
         * No provider, no context or no PowerManager gives false. Any throwable is printed, logged
         * under the POWER_SAVE_MODE tag and also turned into false, so callers cannot tell "off"
         * from "unknown".
         */
        public final fun isPowerSaveMode(): Boolean {
            try {
                val provider = ContextProviderHolder.value
                if (provider != null) {
                    val context = provider.context
                    if (context != null) {
                        val sysSer: PowerManager? = context.getSystemService("power") as? PowerManager
                        if (sysSer != null) {
                            return sysSer.isPowerSaveMode()
                        }
                    }
                }
                return false
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.logError(e, "", "POWER_SAVE_MODE")
                return false
            }
        }
    }
}
