package com.pririnor.payapp.common.app.scheme

/**
 * 서비스 메뉴 스킴 URL을 생성하는 유틸리티 객체.
 *
 * intent:// 형태의 URL을 반환한다.
 */
object ServiceMenuSchemes {
    const val SERVICE_MENU_PREFIX = "intent://showservicemenu"
    const val INTENT_SUFFIX = "Intent;scheme=naverpayapp;package=com.pririnor.payapp;action=android.intent.action.VIEW;end"

    // Parameters
    const val MENU_PAYMENT = "payment"
    const val MENU_PAY = "pay"
    const val MENU_QR = "qr"
    const val MENU_MST = "mst"
    const val MENU_MEMBERSHIP = "membership"
    const val MENU_COUPON = "coupon"
    const val MENU_TRANSPORT = "transport"

    /**
     * 결제 > 쿠폰 서비스메뉴 이동 스킴 URL 생성
     *
     * @return intent URL 문자열. 예: intent://showservicemenu?menuName=payment&subMenuName=coupon#...
     */
    fun buildPaymentCouponUrl(): String {
        return "$SERVICE_MENU_PREFIX?menuName=$MENU_PAYMENT&subMenuName=$MENU_COUPON" +
            "#$INTENT_SUFFIX"
    }
}
