/*
 * Connects one screen's lifecycle to the shared CaptureBlockerViewModel. An attach method picks
 * the lifecycle to watch and the activity whose ViewModel store supplies the view model. After
 * that, resume asks for a block and pause releases it. forcePause, forceResume and updateEnabled
 * read lateinit fields, so attach must run before any of them.
 */
package com.pririnor.payapp.common.secure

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
 * Requires one of below context
 * - Compose screen which declared in android FragmentActivity
 * - Activity
 * - Compose Fragment
 *
 * By conforming [LifecycleObserver] [CaptureBlockerViewModel] request / cancel  the blocking on screen capture.
 *
 * Also [CaptureBlockerHost] collects the state of [CaptureBlockerViewModel] to add / remove the secure flag for capture blocking.
 */
class CaptureBlockerClient
@Inject
constructor() : LifecycleObserver {
    // This comes from the activity's ViewModel store, so every client attached in the same
    // activity shares one instance and one request count.
    private lateinit var viewModel: CaptureBlockerViewModel
    var enabled: Boolean = true
        private set
    // True while this client holds one request in the view model's count, so repeated resumes
    // don't add a second.
    private var captureBlocked: Boolean = false
    private lateinit var lifecycle: Lifecycle

    private val Lifecycle.isResumed: Boolean
        get() = currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun attachToView(
        view: View,
        activity: ComponentActivity,
        enable: Boolean = true,
    ) {
        // If no lifecycle owner is found in the view tree, nothing is attached and the lateinit
        // fields stay unset.
        val viewLifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
        attach(viewLifecycleOwner.lifecycle, activity, enable)
    }

    fun attachToViewInFragment(
        view: View,
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        val activity = fragment.requireActivity()
        attachToView(view, activity, enable)
    }

    fun attachToActivity(
        activity: ComponentActivity,
        enable: Boolean = true,
    ) {
        attach(activity.lifecycle, activity, enable)
    }

    fun attachToFragment(
        fragment: Fragment,
        enable: Boolean = true,
    ) {
        attach(fragment.lifecycle, fragment.requireActivity(), enable)
    }

    private fun attach(
        _lifecycle: Lifecycle,
        viewModelStoreOwner: ViewModelStoreOwner,
        enable: Boolean,
    ) {
        enabled = enable

        lifecycle = _lifecycle
        viewModel = ViewModelProvider(viewModelStoreOwner)[CaptureBlockerViewModel::class.java]
        lifecycle.addObserver(this@CaptureBlockerClient)
        // If registering the observer has already run onResume, the captureBlocked guard makes
        // this call do nothing.
        if (lifecycle.isResumed) {
            blockCapture()
        }
    }

    fun forcePause() {
        viewModel.setForcePaused(true)
    }

    fun forceResume() {
        viewModel.setForcePaused(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        allowCapture()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        blockCapture()
    }

    private fun blockCapture() {
        // Returns early when disabled or already counted, so each client holds at most one request
        // at a time.
        if (!enabled || captureBlocked) return
        viewModel.requestBlockScreenCapture()
        captureBlocked = true
    }

    private fun allowCapture() {
        // Runs when either flag is set, then clears captureBlocked so a later resume can request
        // again.
        if (enabled || captureBlocked) {
            viewModel.requestAllowScreenCapture()
            captureBlocked = false
        }
    }

    fun updateEnabled(enable: Boolean) {
        // A repeated value does nothing, so calling this again and again can't change the count.
        if (enabled == enable) return
        enabled = enable
        // Disabling releases any held request. Enabling asks again only while resumed; otherwise
        // the next ON_RESUME does it.
        if (!enable) allowCapture()
        else if (lifecycle.isResumed) {
            blockCapture()
        }
    }
}
