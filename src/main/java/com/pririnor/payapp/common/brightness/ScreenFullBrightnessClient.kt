/*
 * Raises screen brightness while a code screen is resumed and asks for it back on pause, through a
 * ScreenFullBrightnessViewModel taken from the given activity or owner. Every enable method ends
 * in attach, which sets the lateinit lifecycle and viewModel that all other methods read, so one
 * of them must run first. After that, ON_RESUME and ON_PAUSE drive applyFullBrightness and
 * restoreBrightness, gated by the enabled flag.
 */
package com.pririnor.payapp.common.brightness

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import javax.inject.Inject

/**
 * QR, 바코드 등 사용자에게 코드를 보여야하는 경우에 사용자가 빠르고 정확하게 스캔할 수 있도록 화면 밝기를 높여야한다
 * QR, 바코드가 보여지는 패널 onViewCreated 에 enableForFragmentView 를 하거나
 * fragment 나 activity 를 지정해서 enableForFragment, enableForActivity 로 화면 밝기를 조정한다
 */
class ScreenFullBrightnessClient @Inject constructor() : LifecycleObserver {

    private var enabled: Boolean = true
    private lateinit var lifecycle: Lifecycle

    /**
     * Set once a request went out, so a restore still runs on pause after the client has been
     * disabled.
     */
    private var brightnessApplied = false
    private lateinit var viewModel: ScreenFullBrightnessViewModel

    fun enableForView(
        view: View,
        activity: ComponentActivity,
        enable: Boolean = true,
    ) {
        // Without a lifecycle owner in the view tree nothing is attached and brightness is never
        // changed.
        val viewLifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
        attach(viewLifecycleOwner.lifecycle, activity, enable)
    }

    fun enableForFragmentView(
        view: View,
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        enableForView(
            view = view,
            activity = fragment.requireActivity(),
            enable = enable,
        )
    }

    fun enableForActivity(
        activity: ComponentActivity,
        enable: Boolean = true,
    ) {
        attach(activity.lifecycle, activity, enable)
    }

    fun enableForFragment(
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        val lifecycle = fragment.lifecycle
        val activity = fragment.requireActivity()
        attach(lifecycle, activity, enable)
    }

    fun attach(
        lifecycle: Lifecycle,
        viewModelStoreOwner: ViewModelStoreOwner,
        enabled: Boolean,
    ) {
        this.enabled = enabled
        this.lifecycle = lifecycle
        // Keyed by the owner, so clients attached to the same activity share one view model.
        this.viewModel = ViewModelProvider(viewModelStoreOwner)[ScreenFullBrightnessViewModel::class]

        lifecycle.addObserver(this)

        // Covers attaching after the lifecycle has already reached RESUMED.
        if (lifecycle.isAtLeastResumed()) {
            applyFullBrightness()
        }
    }

    fun enableFullBrightness() {
        viewModel.refreshFullBrightness(true)
    }

    fun disableFullBrightness() {
        viewModel.refreshFullBrightness(false)
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun Lifecycle.isAtLeastResumed(): Boolean {
        return currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        restoreBrightness()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        applyFullBrightness()
    }

    fun applyFullBrightness() {
        if (!enabled) return

        viewModel.requestFullBrightness()
        brightnessApplied = true
    }

    fun restoreBrightness() {
        // Skips only when disabled and nothing was applied; an enabled client sends a restore on
        // every pause.
        if (!enabled && !brightnessApplied) return

        viewModel.requestRestoringFullBrightness()
        brightnessApplied = false
    }

    fun setEnabled(enable: Boolean) {
        if (enabled != enable) {
            enabled = enable
            // Turning on while not resumed only sets the flag: false to true while paused leaves
            // the screen alone until the next ON_RESUME. The lifecycle must already be set by
            // attach.
            if (enable && !lifecycle.isAtLeastResumed()) return
            if (enable) applyFullBrightness() else restoreBrightness()
        }
    }

}
