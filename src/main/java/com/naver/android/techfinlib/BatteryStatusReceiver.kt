/*
 * Listens for battery and power broadcasts and saves them to TechFinPreferenceManager. The
 * companion registers a new receiver instance for four actions. Each onReceive appends the
 * shortened action name to a rolling log and saves that log. For battery-changed broadcasts it
 * also saves a percentage. The log and level live on the receiver instance, so each call to
 * registerReceiver starts its own history.
 */
package com.naver.android.techfinlib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import logging.Logger

class BatteryStatusReceiver : BroadcastReceiver() {
    private val TAG = BatteryStatusReceiver::class.java.simpleName

    companion object BatteryReceiverRegistrar {
        const val KEY_BATTERY_STATUS = "techfinBatteryStatus"
        const val KEY_BATTERY_REMAIN = "techfinBatteryRemain"
        const val EXCEPTION_TAG = "BATTERY_BROADCAST_EXCEPTION"

        /**
         * Registration failures are printed and logged, not rethrown, so callers never get an
         * exception from here.
         */
        fun registerReceiver(context: Context) {
            try {
                val intentFilter = IntentFilter()
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
                intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
                intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
                intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)

                context.registerReceiver(BatteryStatusReceiver(), intentFilter)
            } catch (e: Throwable) {
                e.printStackTrace()

                Logger.logError(e, message = "", tag = EXCEPTION_TAG)
            }
        }
    }

    /**
     * Last computed percentage; it stays 0 until a battery-changed broadcast arrives.
     */
    var batteryLevel: Int = 0

    var actionLog = ArrayList<String>(5)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        try {
            intent.action?.apply {
                // Drops the platform prefix, so android.intent.action.POWER_CONNECTED is recorded
                // as POWER_CONNECTED.
                actionLog.add(this.replace("android.intent.action.", ""))
                // Adding first and then trimming the oldest entry keeps at most five entries.
                if (actionLog.size > 5) actionLog.removeAt(0)
                // The list keeps only the five most recent actions, so joinToString with limit 5
                // writes all of them.
                Logger.log(TAG, actionLog.joinToString(separator = "\n", limit = 5))

                //TechfinPreferenceManager에 저장하자...
                TechFinPreferenceManager.apply {
                    // Overwrites the stored value on every broadcast with the newline-joined
                    // recent actions.
                    putString(KEY_BATTERY_STATUS, actionLog.joinToString(separator = "\n", limit = 5))
                }

                when(this){
                    Intent.ACTION_BATTERY_CHANGED -> {
                        // Scales the level to a percentage with integer division: level 33 on
                        // scale 70 gives 3300 / 70 = 47. Missing extras default to level 0 and
                        // scale 100.
                        batteryLevel = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)) * 100 / (intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100))
                        TechFinPreferenceManager.putInt(KEY_BATTERY_REMAIN, batteryLevel)
                        Logger.log(TAG, "$batteryLevel")
                    }
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()

            Logger.logError(e, message = "", tag = EXCEPTION_TAG)
        }
    }
}
