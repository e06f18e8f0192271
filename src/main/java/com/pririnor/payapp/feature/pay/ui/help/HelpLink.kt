package com.pririnor.payapp.feature.pay.ui.help

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.event.PaymentEvent

/** 클릭이 가능한 Help 링크 리스트 아이템입니다. */
internal data class HelpLink(
  /** 링크의 타이틀이 될 문자열 리소스 id */
  @param:StringRes val titleResId: Int = 0,
  /** 클릭액션 시 이동될 링크 */
  val urlOrPath: String,
  /** [urlOrPath]가 아닌 클릭 시 실행될 [Fragment] 함수 */
  val clickFunc: (Fragment) -> Unit = {},
  /** 알파 Phase를 위한 url. Optional */
  val alphaUrl: String = "",
  /** 아이템 클릭 시 발송될 NClick 이벤트 코드 */
  val ncsCode: String = "",
  /** 링크의 클릭 타입. [HelpLinkClickType]을 참고바랍니다. Optional */
  val clickType: HelpLinkClickType = HelpLinkClickType.FULL_URL,
  /** 링크에 가맹점 코드를 붙여야하는 경우 사용. Optional */
  val usePartnerCode: Boolean = false,
  /** url에 country code를 붙여야하는 경우에 사용. Optional */
  val useCountryCode: Boolean = false,
  /** 클릭 후 결과 콜백에서 발행될 결제 이벤트. Optional */
  val publishEvent: PaymentEvent? = null,
)
