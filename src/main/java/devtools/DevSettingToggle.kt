package devtools

/**
 * A developer setting that an SDK reads as on or off (e.g. the ID-card scanner lets screen
 * capture through while it is on).
 */
interface DevSettingToggle {
    fun isDevSettingEnabled(): Boolean
}
