/*
 * The three outcomes a battery check can report: normal, low, or wireless charging.
 */
package battery

sealed class BatteryResult {

    object NormalBattery : BatteryResult()
    object LowBattery : BatteryResult()
    object WirelessCharging : BatteryResult()
}
