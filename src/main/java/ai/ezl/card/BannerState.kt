/*
 * Lists the banners that can be shown, and each case overrides toString to give a readable Korean
 * label, or "None".
 */
package ai.ezl.card

sealed class BannerState {
  /**
   * This is the only case that carries data: a flag about the power-optimization notification
   * check.
   */
  data class PowerOptimizationBanner(val checkPowerOptimizationNotification: Boolean) : BannerState() {
    override fun toString(): String = "최적화 설정 필요 배너"
  }
  object HceDefaultAppBanner : BannerState() {
    override fun toString(): String = "HCE 기본앱 설정 필요 배너"
  }
  object KpassAccrualBanner : BannerState() {
    override fun toString(): String = "K패스 적립 알림 배너"
  }
  object KpassRegisterBanner : BannerState() {
    override fun toString(): String = "K패스 등록 필요 배너"
  }
  object NoBanner : BannerState() {
    override fun toString(): String = "None"
  }
}
