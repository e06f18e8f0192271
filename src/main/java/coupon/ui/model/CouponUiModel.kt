/*
 * Common contract for coupon list items: payload, identifying key, card state and used/expired
 * checks.
 */
package coupon.ui.model

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState

 interface CouponUiModel {
     val data:Any
     val key:CouponUiKey
     val cardUiState:CouponCardUiState
     fun isExpired():Boolean;
     fun isUsed():Boolean;
}
