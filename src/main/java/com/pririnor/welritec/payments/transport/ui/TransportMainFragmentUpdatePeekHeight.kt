/*
 * After 100 ms, sets the bottom sheet's peek height to the root height minus the card and sheet
 * heights, e.g. 2000 - 600 - 150 = 1250.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.delay

internal suspend fun TransportMainFragment.updatePeekHeightDelayed() {
  // 0.1초 딜레이를 줍니다.
  delay(100)
  // 시트 최초 사이즈 설정
  val peekHeight =
    binding!!.root.measuredHeight - binding!!.transportCardView.root.measuredHeight - binding!!.sheet.measuredHeight
  bottomSheetBehavior.peekHeight = peekHeight
}
