/*
 * Keeps the app-starting banner in step with sign-in state, its visibility state and UI readiness.
 * It merges the three flows and acts only once the UI is ready: when signed in it reloads menu
 * items and shows the banner, or hides it if visible; when signed out it resets the banner state.
 */
package com.pririnor.payapp.feature.webview.banner

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import auth.session2.AuthState
import kotlinx.coroutines.flow.combine
import logging.Logger

/**
 * 앱 실행 배너(AppStartingBanner) 가시성을 인증 상태 및 UI 준비 상태와 결합한다.
 *
 * 인증 시 배너를 표시하고 메뉴를 리로드하며, 미인증 시 상태를 리셋한다.
 */
suspend fun ComponentActivity.bindAppStartingUpdates(
    host: BannerHost,
    bannerViewModel: BannerViewModel
) {
    // Collection is cancelled when the lifecycle drops below CREATED and restarted on reaching it
    // again, so this call suspends until the activity is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Nothing is emitted until each flow has emitted once; after that, any single change
        // re-emits the latest triple.
        combine(
            host.authSession.authStateFlow(),
            bannerViewModel.appStartingState,
            host.appUiReadyProvider.readyState
        ) { authState, visibility, readyState ->
            Triple(authState, visibility, readyState)
        }.collect { (authState, visibility, readyState) ->
            // UI 준비 완료 시에만 인증 상태에 따라 처리
            if (readyState) {
                when (authState) {
                    is AuthState.Authenticated -> {
                        val isShown = visibility.isVisible
                        Logger.d("BannerHost: appStartingBanner visibility($isShown)")
                        if (isShown) {
                            host.viewModelDefaultMenuSetting.reloadMenuItems()
                            host.showAppStartingBanner(visibility.tab)
                        } else {
                            // AppStartingBanner가 표시 중이면 숨김
                            val binding = host.bindingBanner
                            // Checking VISIBLE first avoids replaying the hide animation on an
                            // already hidden banner.
                            if (binding.startingBannerWrap.visibility == View.VISIBLE) {
                                host.hideGfdBanner()
                                host.animateHideBanner()
                            }
                        }
                    }
                    is AuthState.Unauthenticated -> {
                        // Reached only when the UI is ready, so a sign-out before then leaves the
                        // state untouched.
                        bannerViewModel.resetAppStartingState()
                    }
                }
            }
        }
    }
}
