package ai.ezl.card

/**
 * 디바이스 전력 사용 설정 정보를 담는 데이터 클래스
 */
data class PowerOptions(
  val isBatteryOptimizationIgnored: Boolean,      // 배터리 최적화 예외 허용 여부
  val isEnergySaveModeDisabled: Boolean,          // 절전 모드 비활성화 여부
  val isBackgroundDataEnabled: Boolean            // 백그라운드 데이터 사용 활성화 여부
) {
  /** 모든 조건이 만족되었는지 확인 */
  val isAllEnabled: Boolean
    get() = isBatteryOptimizationIgnored && isEnergySaveModeDisabled && isBackgroundDataEnabled

  /** 어떤 조건도 만족되지 않았는지 확인 */
  val isAllDisabled: Boolean
    get() = !isBatteryOptimizationIgnored && !isEnergySaveModeDisabled && !isBackgroundDataEnabled
}
