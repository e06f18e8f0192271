/*
 * Describes the default-app setup result: unknown, incomplete, completed, or other transport-card
 * apps detected, each with a readable label.
 */
package ai.ezl.card

import com.pririnor.welritec.payments.transport.domain.entity.ThirdPartyTransportApp

sealed class DefaultAppState {
  object UnknownState : DefaultAppState() {
    override fun toString(): String = "Unknown"
  }

  object Incomplete : DefaultAppState() {
    override fun toString(): String = "기본앱 설정 미완료"
  }

  object Completed : DefaultAppState() {
    override fun toString(): String = "기본앱 설정 완료"
  }

  /**
   * Compares with equals, so singleton cases match only themselves and ThirdPartyAppDetected
   * matches only an equal app list.
   */
  fun matches(state: DefaultAppState): Boolean = this == state

  data class ThirdPartyAppDetected(val detectedApps: List<ThirdPartyTransportApp>) :
    DefaultAppState() {
    override fun toString(): String = "타 교통카드 앱 감지됨 : [$detectedApps]"
  }

  /**
   * This is a member extension, so it can be called only where a DefaultAppState receiver is in
   * scope.
   */
  fun DefaultAppState.isCompleted(): Boolean {
    return this is Completed
  }
}
