/*
 * Requests location permission and location data through the injected retriever, and publishes a
 * combined location and agreement state as a StateFlow. It also exposes one-shot boolean flows
 * that signal agreement acceptance and lock retry. requestLocationData resets the location result
 * to Initial, then runs LocationRequester.getLocationData in a coroutine started from the fragment
 * and folds the result into the state. Because the class is a singleton, every caller shares the
 * state and the flows.
 */
package com.pririnor.payapp.common.app.location

import app.agreement.Agreement
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.location.support.LocationRequester
import com.pririnor.payapp.common.app.location.support.LocationResult
import com.pririnor.payapp.common.extension.isActive
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.welritec.core.extension.launchWhenStarted
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 위치 정보 조회 결과를 배포할 때 사용하는 관리자 클래스
 */
@Singleton
class LocationManager @Inject constructor(
    private val retriever: LocationRetriever,
) {
    private val _locationState = MutableStateFlow(LocationAccessStatus.DEFAULT)
    val locationState = _locationState.asStateFlow()

    private val _agreementAccepted = createDropOldestFlow<Boolean>()
    val agreementAccepted = _agreementAccepted.asSharedFlow()

    private val _lockRetryRequested = createDropOldestFlow<Boolean>()
    val lockRetryRequested = _lockRetryRequested.asSharedFlow()

    /**
     * Holds the last state that carried a real result or agreement. The Initial reset in
     * requestLocationData is not stored here, so the else branch can restore the state from before
     * that reset.
     */
    private var lastPayload = LocationAccessStatus.DEFAULT

    /**
     * The state is updated before acceptance is emitted, so a collector of agreementAccepted reads
     * the default agreement.
     */
    fun setDefaultAgreement() {
        updateAgreement(Agreement.Default)
        _agreementAccepted.tryEmit(true)
    }

    // 위치 정보 접근 권한 요청
    fun requestLocation(fragment: Fragment) {
        retriever.requestPermissionsFromFragment(fragment = fragment)
    }

    // Fragment 활성 상태 검사
    fun isActiveFragment(fragment: Fragment): Boolean =
        !fragment.isDetached && fragment.isAdded &&
            fragment.isActive()

    fun requestLockRetry() {
        _lockRetryRequested.tryEmit(true)
    }

    fun requestLocationData(
        fragment: Fragment,
        onSuccess: (LocationAccessStatus) -> Unit = { },
        onFailure: (LocationAccessStatus) -> Unit = { },
    ) {
        // 위치 결과를 초기 상태로 변경
        _locationState.value = _locationState.value.withLocationResult(LocationResult.Initial)

        // This check runs after the reset, so a detached or inactive fragment leaves the state at
        // Initial and neither callback runs.
        if (!isActiveFragment(fragment)) return

        fragment.launchWhenStarted {
            when (val result = LocationRequester.getLocationData(retriever)) {
                is LocationResult.Located -> {
                    // The fragment may have been detached during the lookup, so it is checked
                    // again; if it is detached, the result is dropped without a state change or a
                    // callback.
                    if (!isActiveFragment(fragment)) return@launchWhenStarted
                    val newState = _locationState.value.withLocationResult(result)
                    _locationState.value = newState
                    lastPayload = newState
                    onSuccess(newState)
                }

                // These three results still replace the location result in the state and update
                // lastPayload, but they are reported through onFailure.
                LocationResult.PermissionDenied,
                LocationResult.ServiceDisabled,
                LocationResult.Failure,
                -> {
                    if (!isActiveFragment(fragment)) return@launchWhenStarted
                    val newState = _locationState.value.withLocationResult(result)
                    _locationState.value = newState
                    lastPayload = newState
                    onFailure(newState)
                }

                else -> {
                    // For any other result, the state reverts to lastPayload, which undoes the
                    // Initial reset, and the failure callback receives that restored state.
                    if (!isActiveFragment(fragment)) return@launchWhenStarted
                    // Fall back to the last stored payload
                    _locationState.value = lastPayload
                    onFailure(lastPayload)
                }
            }
        }
    }

    /**
     * Only the agreement part changes and the current location result is kept; recording the new
     * state in lastPayload keeps a later fallback from losing the agreement.
     */
    fun updateAgreement(agreement: Agreement) {
        val newState = _locationState.value.withAgreement(agreement)
        _locationState.value = newState
        lastPayload = newState
    }
}
