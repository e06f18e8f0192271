package com.pririnor.payapp.common.secure

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Host 의 수명 주기에 맞춰 Capture Blocking [CaptureBlockerViewModel]의 수명을 관리하는 미들웨어를 제공.
 * 1. addSecureFlag: FLAG_SECURE 를 추가하여 화면 캡쳐 및 녹화가 되지 않도록 합니다.
 * 2. bind: viewModel 에 Capture Blocking state 를 subscribe 합니다.
 *
 * Requires Activity context
 */
class CaptureBlockerHost
@Inject
constructor() : LifecycleObserver {
    private var activity: ComponentActivity? = null
    private var viewModel: CaptureBlockerViewModel? = null
    private var collectJob: Job? = null
    private var flagAdded: Boolean = false

    private fun addSecureFlag() {
        activity?.window?.let {
            // Remember whether this host turned FLAG_SECURE on; a flag the window already had is
            // left alone on removal.
            flagAdded = (it.attributes.flags and FLAG_SECURE) == 0
            it.addFlags(FLAG_SECURE)
        }
    }

    private fun removeSecureFlag() {
        activity?.window?.let {
            // Only clears a flag this host added, so FLAG_SECURE set elsewhere survives paused
            // turning false.
            if (flagAdded) {
                flagAdded = false
                it.clearFlags(FLAG_SECURE)
            }
        }
    }

    fun bind(_activity: ComponentActivity) {
        // ViewModel 이 어디서 등록하냐에 따라, Start and Stop of Request 의 양이 변함
        val _viewModel = ViewModelProvider(_activity)[CaptureBlockerViewModel::class.java]

        activity = _activity
        // Clients using this activity as owner get the same ViewModel, so their requests drive
        // this flag.
        viewModel = _viewModel

        _viewModel.apply {
            _activity.lifecycle.addObserver(this@CaptureBlockerHost)

            collectJob = _activity.lifecycleScope.launchWhenCreated {
                // paused true adds FLAG_SECURE, false removes it.
                paused.collect { paused ->
                    if (paused) addSecureFlag() else removeSecureFlag()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Later flag changes do nothing once the activity is cleared.
        activity = null
    }
}
