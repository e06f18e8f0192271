/*
 * Counts the capture-block requests from all clients that share this ViewModel. paused is true
 * while any request is held and neither the developer setting nor forcePaused applies.
 */
package com.pririnor.payapp.common.secure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CaptureBlockerViewModel
@Inject
constructor(
  private val devSettingProvider: DevSettingProvider,
) : ViewModel() {
  private var captureRequestCount: Int = 0

  private val _paused: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val paused: StateFlow<Boolean> = _paused.asStateFlow()

  fun setForcePaused(forcePaused: Boolean) = updatePausedState(forcePaused)

  private fun updatePausedState(forcePaused: Boolean = false) {
    val isAllowed = if (devSettingProvider.isScreenCaptureForceAllowed) {
      true
    }
    else {
      captureRequestCount <= 0
    }

    // forcePaused is not stored, so the next request is worked out again with false.
    _paused.value = !isAllowed && !forcePaused
  }

  fun requestAllowScreenCapture() {
    viewModelScope.launch {
      // If screen A pauses and screen B resumes, the count goes 1, 2, then 1 after 500 ms, so
      // paused never drops between them.
      delay(500L)
      captureRequestCount = (captureRequestCount.dec()).coerceAtLeast(0)
      updatePausedState()
    }
  }

  fun requestBlockScreenCapture() {
    captureRequestCount++
    updatePausedState()
  }
}
