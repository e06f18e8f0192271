/*
 * Tracks whether six driver-license fields are valid and shows the result in the scan layout.
 * activate starts one collector per field flow in the lifecycle scope while it is started. Each
 * emission is posted to the root view, stored in its flag, and followed by a full warning refresh.
 * The confirm button is enabled only when all six flags are true.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.idcard.binding.IdCardScanBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriverLicenseConfirmValidator(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val binding: IdCardScanBinding,
) {
    /**
     * Every flag starts false, so a field counts as invalid until its flow emits true.
     */
    private var regNum1Valid: Boolean = false
    private var regNum2Valid: Boolean = false
    private var regNum3Valid: Boolean = false
    private var regNum4Valid: Boolean = false
    private var issueDateValid: Boolean = false
    private var serialCodeValid: Boolean = false

    fun activate(
        regNum1ValidStateFlow: Flow<Boolean>,
        regNum2ValidStateFlow: Flow<Boolean>,
        regNum3ValidStateFlow: Flow<Boolean>,
        regNum4ValidStateFlow: Flow<Boolean>,
        issueDateValidStateFlow: Flow<Boolean>,
        serialCodeValidStateFlow: Flow<Boolean>,
    ) {
        regNum1ValidStateFlow.collectForUpdate { regNum1Valid = it }
        regNum2ValidStateFlow.collectForUpdate { regNum2Valid = it }
        regNum3ValidStateFlow.collectForUpdate { regNum3Valid = it }
        regNum4ValidStateFlow.collectForUpdate { regNum4Valid = it }
        issueDateValidStateFlow.collectForUpdate { issueDateValid = it }
        serialCodeValidStateFlow.collectForUpdate { serialCodeValid = it }
    }

    /**
     * The four registration-number parts share one warning, so a single false part shows it.
     */
    fun isRegNumValid(): Boolean = regNum1Valid && regNum2Valid && regNum3Valid && regNum4Valid

    private fun Flow<Boolean>.collectForUpdate(updateBlock: (Boolean) -> Unit) {
        lifecycleCoroutineScope.launchWhenStarted {
            collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Apply the update on the view's thread, then refresh the warnings
                    binding.root.post {
                        updateBlock(value)
                        // Refreshing after each update keeps the warnings and the button in step
                        // with the latest flags; for example, a true serial code with the issue
                        // date still false leaves the button disabled.
                        updateWarnings()
                    }
                }
            })
        }
    }

    private fun updateWarnings() {
        binding.licenseNumberWarnView.visibility = if (!isRegNumValid()) View.VISIBLE else View.GONE
        binding.issueDateWarnView.visibility = if (!issueDateValid) View.VISIBLE else View.GONE
        binding.serialCodeWarnView.visibility = if (!serialCodeValid) View.VISIBLE else View.GONE
        binding.confirmButton.isEnabled = isRegNumValid() && issueDateValid && serialCodeValid
    }
}
