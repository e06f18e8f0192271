package com.pririnor.payapp.feature.webview.banner

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import auth.session2.AuthState
import kotlinx.coroutines.flow.combine
import logging.Logger

/**
 * 인증 상태와 GFD 배너 가시성·UI 준비 상태를 결합하여 배너를 제어한다.
 *
 * 인증 성공 시 GFD 광고 데이터를 로드하고, 조건이 충족되면 배너를 표시한다.
 *
 * @param host 배너 UI 조작을 위한 BannerHost 참조
 * @param bannerViewModel 배너 상태 관리 ViewModel
 */
suspend fun ComponentActivity.bindAuthGfdUpdates(
    host: BannerHost,
    bannerViewModel: BannerViewModel
) {
    // The collection runs while the lifecycle is at least CREATED. It is cancelled below that
    // state and restarts from the current flow values when the lifecycle returns to CREATED.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Nothing is emitted until all three flows have produced a value. After that, any single
        // change re-runs the whole block with the latest values.
        combine(
            host.authSession.authStateFlow(),
            bannerViewModel.gfdBannerVisible,
            host.appUiReadyProvider.readyState
        ) { authState, gfdBanner, readyState ->
            Triple(authState, gfdBanner, readyState)
        }.collect { (authState, gfdBanner, readyState) ->
            Logger.d("BannerHost: gfdBanner visibility($gfdBanner), readyState($readyState)")

            // GFD 배너가 보이지 않아야 할 때 배너 영역이 표시 중이면 숨김
            if (!gfdBanner) {
                val binding = host.bindingBanner
                // The visibility check keeps the hide call from repeating when the banner area is
                // already hidden.
                if (binding.bannerWrap.visibility == View.VISIBLE) {
                    host.hideGfdBanner()
                }
            }

            when (authState) {
                is AuthState.Authenticated -> {
                    // 인증 상태가 바뀌었을 때만 세그먼트 데이터를 새로 로드
                    if (host.gfdState != authState) {
                        val loader = host.gfdLoader
                        val segmentData = loader.getOrLoad()
                        Logger.d("GFD seg data: $segmentData")
                        host.loadGfdAd(BannerType.AD1, segmentData)
                    }
                    // gfd 배너 visibility true && 배너 그려지는 환경일 시 표시
                    if (gfdBanner && readyState) {
                        val viewModel = host.viewModel
                        val shouldShow = viewModel.shouldShowGfdBanner()
                        if (shouldShow) {
                            host.showGfdBanner()
                        }
                    }
                }
                is AuthState.Unauthenticated -> {
                    host.gfdLoader.clearCache()
                }
            }

            // 인증 이벤트 처리
            Logger.d("BannerHost: authState($authState)")
            // This runs on every emission, including those where only visibility or readiness
            // changed, so the same auth state may be passed repeatedly.
            host.gfdState = authState
        }
    }
}
