package com.pririnor.payapp.feature.webview.banner

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.get
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTab
import app.analytics2.Analytics
import logging.Logger

/**
 * [BannerViewModel] 관련 코틀린 래퍼
 *
 * @property viewModel 배너용 ViewModel
 * @property lifecycle [LifecycleOwner.getLifecycle]
 * @property enabled 배너 사용 여부 (enable property)
 * @property resumed 배너가 노출되고 있는 지 여부
 */
class BannerClient @javax.inject.Inject constructor(
    private val appCommonPref: AppCommonPreferenceRepository,
    private val agePolicyResolver: AgePolicyResolver,
) : LifecycleObserver {
    private lateinit var viewModel: BannerViewModel

    private lateinit var lifecycle: Lifecycle
    private var enabled = false
    private var resumed = false

    private fun initViewModel(
        lifecycle: Lifecycle,
        vmOwner: ViewModelStoreOwner,
        enable: Boolean,
    ) {
        // Both fields must be set before addObserver, because addObserver can deliver catch-up
        // lifecycle events right away and the callbacks read enabled.
        enabled = enable
        this.lifecycle = lifecycle
        // The ViewModel is scoped to the activity, so fragments bound through their activity share
        // one BannerViewModel.
        viewModel = ViewModelProvider(vmOwner).get<BannerViewModel>()
        lifecycle.addObserver(this)

        if (lifecycle.isLifecycleResumed() && !resumed) {
            resumeBanner()
        }
    }

    private fun Lifecycle.isLifecycleResumed() =
        currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun storeLastTabIndex(index: Int) {
        Logger.i("BannerClient.storeLastTabIndex($index)")
        appCommonPref.setLastTabIndex(index)
    }

    /**
     * [BannerClient]를 banner와 bind 한다.
     * [ViewTreeLifecycleOwner.get]에 의해 찾아진 [LifecycleOwner]의 [Lifecycle]을 이용하여 [LifecycleObserver]를 등록한다.
     */
    fun bindToView(
        view: View,
        activity: ComponentActivity,
        gfdEnable: Boolean = true,
    ) {
        // If the view has no tree lifecycle owner, nothing is bound and later calls that touch
        // viewModel throw UninitializedPropertyAccessException.
        view.findViewTreeLifecycleOwner()?.lifecycle?.let {
            initViewModel(it, activity, gfdEnable)
        }
    }

    /**
     * [BannerClient]를 banner와 bind 한다.
     * [ViewTreeLifecycleOwner.get]에 의해 찾아진 [LifecycleOwner]의 [Lifecycle]을 이용하여 [LifecycleObserver]를 등록한다.
     */
    fun bindToFragmentView(
        view: View,
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        // requireActivity throws if the fragment is not attached.
        bindToView(view, fragment.requireActivity(), enable)
    }

    fun bindToActivity(
        activity: ComponentActivity,
        enable: Boolean = true,
    ) {
        initViewModel(activity.lifecycle, activity, enable)
    }

    /**
     * [BannerClient]를 banner와 bind 한다.
     * [Fragment.getLifecycle]의 [Lifecycle]을 이용하여 [LifecycleObserver]를 등록한다.
     */
    fun bindToFragment(
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        initViewModel(fragment.lifecycle, fragment.requireActivity(), enable)
    }

    /**
     * App starting 조건 확인
     *  - 탭 변경 횟수 확인
     */
    suspend fun checkAppStartingBanner(index: Int) {
        // 최대 배너 횟수 이상
        if (appCommonPref.getLastTabBannerCount() >= MAX_BANNER_COUNT) {
            Logger.i("BannerClient.checkAppStartingBanner(): over max")
            return
        }

        // 마지막 탭 저장 값과 탭 이동한 index 비교
        if (appCommonPref.getLastTabIndex(agePolicyResolver.isAdult()) != index) {
            Logger.i("BannerClient.checkAppStartingBanner(): diff index(${appCommonPref.getLastTabIndex(agePolicyResolver.isAdult())} : $index)")
            return
        }

        // 초기 시작 탭과 탭 이동한 index가 같은 경우는 제외
        if (DefaultMenu.tabIndexOf(appCommonPref.getDefaultMenu(agePolicyResolver.isAdult())) != index) {
            appCommonPref.incrementTabBannerCount()

            Logger.i("BannerClient.checkAppStartingBanner(): requestAppStartingBanner($index)")
            requestAppStartingBanner2(AppStartingTab.fromIndex(index))
        } else {
            Logger.i("BannerClient.checkAppStartingBanner(): else")
        }
    }

    /**
     * banner를 갱신한다. (GFD만)
     */
    suspend fun loadBanner() {
        viewModel.showGfdBanner()
    }

    /**
     * banner를 해제한다.
     */
    fun releaseBanner() {
        viewModel.dismissAppStarting()
    }

    /**
     * banner를 중지한다.
     */
    fun stopBanner() {
        enabled = false
        viewModel.resetGfdState()
        viewModel.dismissAppStarting()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseBanner()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumeBanner()
    }

    /**
     * [BannerClient]를 숨기는 요청을 보낸다.
     */
    fun hideIfShowing() {
        if (viewModel.gfdBannerVisible.value) {
            enabled = false
            viewModel.resetGfdState()
        }
    }

    fun isBannerAvailable(): Boolean {
        return viewModel.isAnyBannerShowing()
    }

    fun updateBanner() {
        viewModel.suppressAppStarting()
    }

    suspend fun requestAppStartingBanner2(tab: AppStartingTab, forceLaunch: Boolean = false) {
        viewModel.requestAppStartingBanner(tab, forceLaunch)
    }

    fun resetBannerState() {
        viewModel.dismissAppStarting()
    }

    fun closeBanner() {
        viewModel.clearBannerSnooze()
        viewModel.requestHideGfdBanner()
        // Clearing resumed makes a later pause with enabled false skip restoring the closed
        // banner.
        resumed = false

        Analytics.sendSimpleNClickEvent("Mpayapp.common/banner.close")
    }

    fun pauseBanner() {
        // This runs when either flag is set, so after stopBanner clears enabled, a banner still
        // marked resumed is restored once.
        if (!enabled && !resumed) return

        viewModel.requestRestoringGfdBanner()
        resumed = false
    }

    fun resumeBanner() {
        // Each resume while enabled raises the GFD count again, so the count grows once per
        // ON_RESUME.
        if (!enabled) return

        viewModel.incrementGfdBannerCount()
        resumed = true
    }

    private var youthOnly = false
    private var appUiReady = false

    /**
     * The youth wallet home's banner: bound to [fragment] on the first call, and shown only while
     * the member is not an adult and the app's UI is ready.
     */
    fun updateAgePolicy(fragment: Fragment, isAdult: Boolean) {
        youthOnly = !isAdult
        if (!this::lifecycle.isInitialized) bindToFragment(fragment, enable = false)
        setBannerEnabled(youthOnly && appUiReady)
    }

    fun setAppUiReady(isAppUiReady: Boolean) {
        appUiReady = isAppUiReady
        if (this::lifecycle.isInitialized) setBannerEnabled(youthOnly && appUiReady)
    }

    fun setBannerEnabled(enable: Boolean) {
        enabled = enable
        // Enabling while not resumed waits for onResume. Disabling always pauses at once.
        // lifecycle must already be bound here.
        if (enabled && !lifecycle.isLifecycleResumed()) return
        if (enabled) {
            resumeBanner()
        } else {
            pauseBanner()
        }
    }

    companion object {
        /**
         * Counted across launches through the stored preference count.
         */
        const val MAX_BANNER_COUNT = 2
    }
}
