package com.pririnor.welritec.payments.mpm.ui.viewmodel

/**
 * Alipay 실행 시 전달되는, 아무 동작도 하지 않는 콜백입니다.
 */
internal object LaunchAlipayCallback : () -> Unit {
  /**
   * Invoking this does nothing; it serves where a no-op callback is required.
   */
  override fun invoke() {
    // nothing to do
  }
}
