/*
 * Reads the last battery broadcast on each call and maps it to a BatteryResult. readBatteryStatus
 * turns the broadcast's level and scale into a percentage and its plug extra into a wireless flag.
 * getBatteryStatus then picks one result by a fixed priority.
 */
package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import checker.Checker

class BatteryStatusChecker : Checker<BatteryResult> {

    companion object {

        private const val LOW_LEVEL_THRESHOLD = 5.0f

        private const val DEFAULT_LEVEL: Float = 99f // 기본값

    }

    /**
     * Low level is checked first, so 4% while charging wirelessly still gives LowBattery, and
     * exactly 5.0 counts as low.
     */
    override fun getBatteryStatus(context: Context): BatteryResult {
        val batteryState = readBatteryStatus(context)
        return when {
            batteryState.batteryLevel <= LOW_LEVEL_THRESHOLD -> {
                BatteryResult.LowBattery
            }
            batteryState.isWirelessCharging -> {
                BatteryResult.WirelessCharging
            }
            else -> {
                BatteryResult.NormalBattery
            }
        }
    }

    private fun readBatteryStatus(context: Context): BatteryStatus {
        // A null receiver only fetches the sticky intent. If none comes back, the flag is false,
        // the level falls back to 99, and the result is NormalBattery.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // 충전 상태 확인
        val isCharging = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_WIRELESS

        val batteryPct: Float = intent?.let { intent ->
            val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val thisLevel: Int = level
            val maxLevel: Int = scale
            // Level 30 on scale 200 gives 30 * 100 / 200.0 = 15.0.
            thisLevel * 100 / maxLevel.toFloat()
        } ?: DEFAULT_LEVEL


        return BatteryStatus(isCharging, batteryPct)
    }

    private data class BatteryStatus(
        val isWirelessCharging: Boolean,
        val batteryLevel: Float,
    )


}
