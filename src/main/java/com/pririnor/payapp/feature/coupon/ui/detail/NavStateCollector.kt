/*
 * Reacts to each coupon navigation state emitted to the detail screen. A reset clears the visible
 * code holders, the adapter items and the view-model state, then requests coupons again. A coupon
 * selection passes the coupons to the detail view model, replays the root animation once per state
 * version, starts gift acceptance when its conditions hold, and sends a default click event.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import analytics.AnalyticsHolder
import androidx.core.view.children
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.CouponNavState
import kotlinx.coroutines.flow.FlowCollector
import lcs.event.coupon.detail.AnalyticsClickAction

class NavStateCollector<T>(private val fragment: CouponDetailFragment): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value is cast to CouponNavState, so a collector typed with any other T throws
        // ClassCastException on its first emit.
        when (val it = value as CouponNavState) {
            is CouponNavState.CouponNavStateReset -> {
                // Only holders of currently attached children are reached, so off-screen recycled
                // CouponDetailCodeViewHolders are not hidden here.
                fragment.binding!!.couponDetailListView.children
                    .map { fragment.binding!!.couponDetailListView.getChildViewHolder(it) }
                    .filterIsInstance<CouponDetailCodeViewHolder>()
                    .forEach {
                        it.hideAllContainers()
                    }
                fragment.binding!!.couponDetailListView.t0(0)
                val couponDetailSectionViewModel =
                    fragment.couponDetailAdapter.value as CouponDetailSectionViewModel
                // The adapter is emptied and notified before the view-model state is cleared.
                // couponIds is emptied before getCoupons is called again.
                couponDetailSectionViewModel.pageItems.clear()
                couponDetailSectionViewModel.notifyDataSetChanged()
                fragment.couponDetailViewModel.clear()
                fragment.couponViewModel.couponIds.clear()
                fragment.couponViewModel.getCoupons()
            }

            is CouponNavState.CouponNavStateCoupons -> {
                fragment.couponDetailViewModel.changeCoupon(it.coupons, it.selection)
                // The animation runs only when selectedIndex differs from stateVersion, and
                // selectedIndex is then set to that version. For example, with selectedIndex 3 and
                // version 4 the root animates and the index becomes 4, while a later emission that
                // still carries version 4 does nothing.
                with(fragment.detailAnimationHelper.value as CouponDetailFragment.DetailAnimationHelper) {
                    val binding = fragment.binding!!
                    binding.root
                        .takeIf { selectedIndex != navViewModel.stateVersion }
                        ?.also {
                            selectedIndex = navViewModel.stateVersion
                        }
                        ?.startAnimation(animation)
                }
                val coupon = it.currentCoupon
                // 쿠폰선물 자동수락/거절 관련 로직
                if (coupon is CouponAndBrandUiModel) {
                    val couponGiftViewModel =
                        fragment.couponGiftViewModel.value as CouponGiftViewModel
                    // Gift handling applies in three cases: an ACCEPT_GIFT task is waiting for
                    // schedule and this productOrderNo is not already processing; any ACCEPT_GIFT
                    // task has reached FAIL_MAX_RETRY; or the coupon is WAIT_FOR_APPROVAL and has
                    // no ACCEPT_GIFT task at all.
                    val shouldHandleGift = (
                            coupon.pendingTasks.any {
                                it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                                    it.status == CouponPendingTaskStatus.WAIT_FOR_SCHEDULE
                            }
                            && !couponGiftViewModel.isProcessing(coupon.coupon.productOrderNo)
                            )
                        || coupon.pendingTasks.any {
                                it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                                    it.status == CouponPendingTaskStatus.FAIL_MAX_RETRY
                            }
                        || (
                                coupon.coupon.receivingStatus == CouponReceivingStatus.WAIT_FOR_APPROVAL
                                && coupon.pendingTasks.none {
                                    it.type == CouponPendingTaskType.ACCEPT_GIFT
                                }
                            )
                    if (shouldHandleGift) {
                        (fragment.couponGiftViewModel.value as CouponGiftViewModel)
                            .giftTaskExecutor.execute(coupon.coupon.productOrderNo, false)
                    }
                }
                // The LCS code is set before the send so the event uses the code for its coupon
                // kind. Coupons of any other type send no event.
                if (coupon is CouponAndBrandUiModel) {
                    AnalyticsHolder.setCode(LcsCode.ecouponCodeDefault)
                    AnalyticsHolder.send(AnalyticsClickAction.DEFAULT)
                } else if (coupon is OnSiteCouponUiModel) {
                    AnalyticsHolder.setCode(LcsCode.onSiteCouponCodeDefault)
                    AnalyticsHolder.send(AnalyticsClickAction.DEFAULT)
                }
            }
        }

    }

}
