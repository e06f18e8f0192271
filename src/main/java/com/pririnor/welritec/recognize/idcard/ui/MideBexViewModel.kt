/*
 * Drives ID recognition through a state flow. The flow starts at Initializing, moves to
 * Recognizing once the config load finishes, and moves to Confirming when a result arrives. The
 * config is fetched for the use case given to setSession, so setSession must run before the first
 * collector subscribes. createResult then joins the confirmed data with the session values.
 */
package com.pririnor.welritec.recognize.idcard.ui

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Identification
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.RecognitionUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import repository.IdCardRecognitionRepository

class MideBexViewModel @Inject constructor(private val mideBexRepository: IdCardRecognitionRepository) : ViewModel() {
    private val mutableState = MutableStateFlow<IdentificationType>(Initializing)
    val state = mutableState.asStateFlow()

    var config = IdConfig.default
        private set

    lateinit var useCase: String
    lateinit var sessionName: String
    lateinit var sessionToken: String

    init {
        viewModelScope.launch {
            // Load the config once the state gets its first collector.
            mutableState.subscriptionCount.first { it == 1 }
            initialize()
        }
    }

    fun setSession(useCase: String, sessionName: String, sessionToken: String) {
        this.useCase = useCase
        this.sessionName = sessionName
        this.sessionToken = sessionToken
    }

    inline fun <reified T: Identification> createResult(): IdRecognizedData<T>? {
        val state = state.value
        if (state !is Confirming) return null
        // Returns null when the recognized identification is not of type T; because T is reified,
        // the cast is checked at runtime.
        val identificationData = state.recognizedData.identification as? T ?: return null
        return IdRecognizedData(
            useCase,
            sessionName,
            sessionToken,
            state.recognizedData.requestId,
            identificationData,
            state.idImageMeta,
            state.idImage,
            state.preview
        )
    }

    fun initialize() = viewModelScope.launch {
        // Any failure is logged, including reading useCase before it is set. The config then keeps
        // its previous value, and reset still runs.
        runCatching {
            config = mideBexRepository.getConfig(useCase)
            Logger.d("Got config for $useCase. $config")
            if (RecognitionUseCase.FACESIGN.code.equals(useCase, ignoreCase = true)) {
                // For the FACESIGN use case, waits one second before reset switches to
                // Recognizing.
                delay(1000)
            }
        }.onFailure {
            Logger.e("Failed to get ID config.\n${it.stackTraceToString()}")
        }
        reset()
    }

    fun onRecognized(recognizedData: IdentificationResult, idImageMeta: IdImageMeta, idImage: ByteArray, preview: Bitmap?) {
        // Ignores later results while one already awaits confirmation, so the first result stays
        // until reset.
        if (mutableState.value is Confirming) return
        mutableState.value = Confirming(recognizedData, idImageMeta, idImage, preview)
    }

    fun reset() {
        // From Recognizing, the method returns without change. From Confirming, it zeroes the
        // image bytes and recycles the preview before moving to Recognizing, so that Confirming
        // object's bytes and bitmap must not be used afterwards.
        when (mutableState.value) {
            is Initializing -> Unit

            is Recognizing -> return

            is Confirming -> {
                val confirming = mutableState.value as Confirming
                confirming.idImage.fill(0)
                confirming.preview?.recycle()
            }

            else -> Unit
        }

        mutableState.value = Recognizing
    }
}
