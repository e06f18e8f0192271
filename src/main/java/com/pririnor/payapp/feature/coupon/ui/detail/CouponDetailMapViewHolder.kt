/*
 * Shows the map section of a coupon detail list: for a success state it fills a card preview list
 * around the selected coupon, stores that coupon for the detail and apply buttons, and loads a
 * static map image for place coupons once the image view has a measured size. The loading
 * animations are bound to the lifecycle owner found when the root view attaches. When the
 * lifecycle gate is idle, bindSuccess also sets up couponCollectorFlow on that owner's lifecycle
 * scope, and that flow calls bindSuccess again when the shown coupon's data changes.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CouponDetailViewBinder
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardPreviewLayoutManager
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardStackHelper
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.core.extension.urlEncode
import com.pririnor.payapp.core.support.LifecycleGate
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModelConstants
import com.pririnor.payapp.feature.coupon.core.ui.model.PlaceCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.CouponNavViewModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailSection.Success.SuccessState
import databinding.CouponDetailMapBinding
import kotlinx.coroutines.flow.mapNotNull
import logging.Logger

/**
 * 쿠폰 상세 화면의 '지도' 섹션을 표시하는 ViewHolder입니다.
 * 장소 쿠폰의 경우 정적 지도 이미지를 불러옵니다.
 *
 * ### 주요 기능
 * - [bindSuccess]: 미리보기 카드 목록을 갱신하고 지도 이미지를 설정합니다.
 * - [bindMapImage]: 쿠폰의 위치 정보를 기반으로 정적 지도 이미지를 로드합니다.
 */
class CouponDetailMapViewHolder(
    private val binding: CouponDetailMapBinding,
    viewModel: CouponDetailViewModel,
    private val couponViewModel: CouponViewModel,
    giftViewModel: CouponGiftViewModel,
    private val navViewModel: CouponNavViewModel,
    private val listener: MapActionListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Coupon from the last bindSuccess call; it is null until the first bind, so button taps
     * before then do nothing.
     */
    private var currentCoupon: CouponUiModel? = null
    private val cardLoadingView = LifecycleBoundLottieAnimationView(binding.couponCardLoadingView as LottieAnimationView)
    private val usageInfoLoadingView = LifecycleBoundLottieAnimationView(binding.usageInfoLoadingView as LottieAnimationView)

    private var fadeAnimation: AlphaAnimation? = null

    private val previewLayoutManager = CardPreviewLayoutManager(binding.couponCardStackPreview as RecyclerView)
    private val previewAdapter: CouponCardPreviewAdapter =
        CouponCardPreviewAdapter(
            giftViewModel,
            listener,
        )

    /**
     * Starts at -1, so the first bind resets the layout manager unless the nav view model's key is
     * also -1.
     */
    private var lastPreviewKey: Int = -1
    /**
     * Checked in bindSuccess so a new coupon collector is set up only while the gate is idle; the
     * resulting job is passed to it.
     */
    private val lifecycleGate = LifecycleGate()

    // 버튼들
    init {
        (binding.btnDetail as TextView).setOnClickListener {
            currentCoupon?.let { listener.onDetailClicked(it) }
        }

        (binding.btnApply as TextView).setOnClickListener {
            currentCoupon?.let { listener.onCouponSelected(it) }
        }


        // The lifecycle owner can only be found once the view is attached, so binding waits until
        // then; if no owner is found, the loading views stay unbound.
        binding.root.doOnAttach { root ->
            root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                // 수명주기가 attach될 때 로딩 애니메이션 바인딩
                cardLoadingView.bindLifecycle(lifecycleOwner.lifecycle)
                usageInfoLoadingView.bindLifecycle(lifecycleOwner.lifecycle)
            }
        }
        CouponDetailViewBinder.bind(binding)
    }

    /**
     * [CouponDetailSection.Success] 상태를 UI에 표시합니다.
     * 미리보기 카드 목록을 갱신하고,
     * 장소 쿠폰인 경우 지도 이미지를 설정합니다.
     */
    fun bindSuccess(viewInfo: SuccessState) {
        val coupon = viewInfo.coupon
        currentCoupon = coupon

        // A changed key means a different preview set, so the layout manager's state is dropped
        // before the new items are set.
        val previewKey = navViewModel.previewKey
        if (lastPreviewKey != previewKey) {
            lastPreviewKey = previewKey
            // 미리보기 키가 바뀌면 레이아웃 매니저를 초기화
            previewLayoutManager.reset()
        }

        Logger.log("Preview = ${viewInfo.coupons.joinToString { it.key.value }}")

        // Builds the list from the index of the coupon at viewInfo.index, with a filter that
        // accepts every coupon and a one-item placeholder list.
        val newValues = CardStackHelper.buildPreviewList(
            viewInfo.coupons.indexOf(viewInfo.coupons[viewInfo.index]),
            viewInfo.coupons, { true },
            listOf(CouponUiModelConstants.placeholder),
        )

        // The adapter's list is replaced in place and fully redrawn, because no diff is computed.
        previewAdapter.previewList.clear()
        previewAdapter.previewList.addAll(newValues)
        previewAdapter.notifyDataSetChanged()
        val recyclerView = binding.couponCardStackPreview as RecyclerView
        // The same layout manager and adapter instances are set again on each bind.
        recyclerView.layoutManager = previewLayoutManager
        recyclerView.adapter = previewAdapter

        // 쿠폰 데이터 변경 실시간 반영
        if (lifecycleGate.isIdle()) {
            binding.root.doOnAttach { root ->
                root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    val job = lifecycleOwner.lifecycleScope.f {
                        couponCollectorFlow(coupon)
                    }
                    // 실행한 수집 작업을 lifecycleGate에 넘김
                    com.google.android.gms.measurement.internal.j0_2.e(job, lifecycleGate)
                }
            }
        }

        // 지도 이미지 설정 (정적 이미지)
        val mapImageView = binding.couponMapView as ShapeableImageView
        // A zero size means layout has not happened yet, and the URL needs real pixel sizes, so
        // loading waits for the first global layout where both sides are positive.
        if (mapImageView.measuredWidth > 0 && mapImageView.measuredHeight > 0) {
            bindMapImage(mapImageView, coupon)
        } else {
            mapImageView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (mapImageView.measuredWidth > 0 && mapImageView.measuredHeight > 0) {
                            // The listener is removed on the first success so the image loads
                            // once; it uses the coupon captured when this bind ran.
                            mapImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val mapImage = binding.couponMapView as ShapeableImageView
                            bindMapImage(mapImage, viewInfo.coupon)
                        }
                    }
                },
            )
        }
    }

    /**
     * Picks the entry whose key matches the current coupon, or the passed coupon if none is set,
     * and skips emitted lists that lack it.
     */
    private suspend fun couponCollectorFlow(coupon: CouponUiModel) {
        couponViewModel.couponsFlow
            .mapNotNull { list -> list.firstOrNull { model -> model.key == (currentCoupon ?: coupon).key } }
            .collect { value ->
                val current = currentCoupon
                // Only a real data change triggers a rebind, so emissions with equal data are
                // ignored.
                if (current != null && current.data != value.data) {
                    // The new state takes the full coupon list and the changed coupon's index;
                    // indexOfFirst gives -1 if the coupon is missing from that list.
                    val coupons = couponViewModel.couponList.state.value.coupons.toList()
                    val newSuccess =
                        SuccessState(
                            coupons,
                            coupons.indexOfFirst { it.key == value.key },
                        )

                    bindSuccess(newSuccess)
                }
            }
    }

    /**
     * Adds the detail and apply button callbacks to the preview adapter's callbacks.
     */
    interface MapActionListener : CouponCardPreviewAdapter.CouponDetailAdapterListener {
        fun onDetailClicked(coupon: CouponUiModel)
        fun onCouponSelected(coupon: CouponUiModel)
    }

    companion object {

        /**
         * 쿠폰 위치의 정적 지도 이미지를 로드합니다.
         * 쿠폰의 위치 정보를 사용하여 마커가 포함된 지도 URL을 생성합니다.
         * 장소 쿠폰이 아니면 아무것도 하지 않으며,
         * 로딩 중과 실패 시에는 기본 썸네일 이미지가 표시됩니다.
         */
        private fun bindMapImage(imageView: ShapeableImageView, coupon: CouponUiModel?) {
            // A null coupon or a non-place coupon leaves the image view unchanged.
            val placeCoupon = coupon as? PlaceCouponUiModel ?: return

            val couponLocation = placeCoupon.data

            // scale goes into the marker's viewSizeRatio, displayRatio becomes the query's scale
            // parameter, and level is sent as the level parameter.
            val scale = 0.7
            val viewSizeRatio = 0.4f
            val displayRatio = 2
            val level = 16
            val pos = couponLocation.longitude to couponLocation.latitude
            // The marker spec is URL-encoded as a single value because it contains separators;
            // longitude comes before latitude.
            val markerUrl = "pos:${pos.first} ${pos.second}|type:d|side:mid|viewSizeRatio:$scale".urlEncode()
            // Requests 40% of the measured size: a 1000 by 500 view asks for w=400 and h=200, with
            // scale=2 in the query.
            val width = (imageView.measuredWidth * viewSizeRatio).toInt()
            val height = (imageView.measuredHeight * viewSizeRatio).toInt()
            val queryString = buildString {
                append("caller=CALLER_ID")
                append("&w=$width")
                append("&h=$height")
                append("&center=${couponLocation.longitude},${couponLocation.latitude}")
                append("&level=$level")
                append("&format=png")
                append("&scale=$displayRatio")
                append("&markers=$markerUrl")
            }
            val hostname = "https://staticmap.example/static.map/v2/map/staticmap.bin?$queryString"
            Logger.log(hostname)
            // The default thumbnail shows while the image loads and stays if the request fails.
            imageView.load(hostname) {
                placeholder(R.drawable.common_thumbnail_default_image)
                error(R.drawable.common_thumbnail_default_image)
            }
        }
    }
}
