/*
 * Keeps the verification state of an id confirmation screen and updates it through the repository.
 * The state flow starts at Success. launchVerifying sets Cancelled and calls verify, then
 * publishes VerifyingFail with the thrown error, or Loading once the call returns. quitSession and
 * startEditing each just overwrite the state with Idle or Success from the view model's scope.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Describable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.IdCardRecognitionRepository

abstract class BaseConfirmViewModel(
    private val recognitionRepository: IdCardRecognitionRepository
) : ViewModel() {
    /**
     * Only this class writes the state; observers see it through the read-only flow below.
     */
    private val mutableState = MutableStateFlow<VerifyingState>(VerifyingState.Success)
    val state = mutableState.asStateFlow()

    /**
     * Sends the scanned id image to the repository for verification and publishes the outcome as state.
     */
    fun launchVerifying(
        useCase: String,
        sessionName: String,
        sessionToken: String,
        idVerification: Describable,
        idImageMeta: IdImageMeta,
        idImage: ByteArray,
    ) = viewModelScope.launch {
        // Any Throwable from the state write or from verify is caught here rather than escaping
        // the coroutine, so every outcome ends as a published state.
        runCatching {
            mutableState.value = VerifyingState.Cancelled
            recognitionRepository.verify(useCase, sessionName, sessionToken, idVerification, idImageMeta, idImage)
        }.onFailure { t ->
            Logger.error(
                "recognize-idcard",
                "Failed to verify identification (requestId = ${idVerification.describe()}).\n${t.stackTraceToString()}"
            )
            mutableState.value = VerifyingState.VerifyingFail(t)
        }.onSuccess {
            Logger.info("recognize-idcard", "identification is verified successfully (requestId = ${idVerification.describe()}).")
            mutableState.value = VerifyingState.Loading
        }
    }

    fun quitSession() = viewModelScope.launch {
        mutableState.value = VerifyingState.Idle
    }

    fun startEditing() = viewModelScope.launch {
        mutableState.value = VerifyingState.Success
    }
}
