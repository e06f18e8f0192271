/*
 * Tracks whether an alien ID card's two registration number halves, issue date and four serial
 * number parts are valid, and shows the result through warning views and the confirm button.
 * activate starts one collector per Boolean flow. Each emission sets its flag on the view's
 * message queue and then recomputes every warning and the button.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import app.idcard.binding.IdCardInputBinding
import kotlinx.coroutines.flow.Flow

internal class AlienIdCardConfirmValidator(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val binding: IdCardInputBinding
) {

    /**
     * Flags start false, so a field counts as invalid until its flow emits true.
     */
    private var rrn1Valid: Boolean = false
    private var rrn2Valid: Boolean = false
    private var issueDateValid: Boolean = false

    private var serial1Valid: Boolean = false
    private var serial2Valid: Boolean = false
    private var serial3Valid: Boolean = false
    private var serial4Valid: Boolean = false

    /**
     * Each call launches seven collectors, and none are cancelled here.
     */
    fun activate(
        rrn1ValidStateFlow: Flow<Boolean>,
        rrn2ValidStateFlow: Flow<Boolean>,
        serial1ValidStateFlow: Flow<Boolean>,
        serial2ValidStateFlow: Flow<Boolean>,
        serial3ValidStateFlow: Flow<Boolean>,
        serial4ValidStateFlow: Flow<Boolean>,
        issueDateValidStateFlow: Flow<Boolean>,
    ) {
        collectForUpdate(rrn1ValidStateFlow) { rrn1Valid = it }
        collectForUpdate(rrn2ValidStateFlow) { rrn2Valid = it }
        collectForUpdate(issueDateValidStateFlow) { issueDateValid = it }

        collectForUpdate(serial1ValidStateFlow) { serial1Valid = it }
        collectForUpdate(serial2ValidStateFlow) { serial2Valid = it }
        collectForUpdate(serial3ValidStateFlow) { serial3Valid = it }
        collectForUpdate(serial4ValidStateFlow) { serial4Valid = it }

    }

    fun isRrnValid(): Boolean = rrn1Valid && rrn2Valid
    fun isSerialNumberValid(): Boolean = serial1Valid && serial2Valid && serial3Valid && serial4Valid

    fun collectForUpdate(flow: Flow<Boolean>, updateBlock: (Boolean) -> Unit) {
        // Collection is suspended while the lifecycle is below STARTED and resumes afterwards.
        lifecycleCoroutineScope.launchWhenStarted {
            flow.collect { value ->
                binding.root.post {
                    updateBlock(value)
                    // Every warning is recomputed because the confirm button depends on all flags
                    // together.
                    updateWarningViews()
                }
            }
        }
    }

    private fun updateWarningViews() {
        binding.rrnWarnView.isVisible = !isRrnValid()
        binding.issueDateWarnView.isVisible = !issueDateValid
        binding.serialNumberWarnView.isVisible = !isSerialNumberValid()

        // For example, with both registration number halves and the issue date valid but
        // serial3Valid false, only the serial warning shows and the button stays disabled.
        binding.confirmButton.isEnabled = isRrnValid() && issueDateValid && isSerialNumberValid()
    }
}
