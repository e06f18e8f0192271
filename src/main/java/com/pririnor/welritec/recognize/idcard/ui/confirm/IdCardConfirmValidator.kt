/*
 * Keeps the latest validity reported by three Boolean flows and shows it on the confirm screen.
 * The RRN and issue date warning views follow these flags, and the confirm button is enabled only
 * when all three are true. Call observeValidity once, since each call starts another collector for
 * each flow.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.idcard.binding.IdConfirmBinding
import kotlinx.coroutines.flow.Flow

class IdCardConfirmValidator(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val binding : IdConfirmBinding,
) {
    private var rrn1Valid = false
    private var rrn2Valid = false
    private var issueDateValid = false

    fun observeValidity(
        rrn1ValidStateFlow: Flow<Boolean>,
        rrn2ValidStateFlow: Flow<Boolean>,
        issueDateValidStateFlow: Flow<Boolean>
    ) {
        collectForUpdate(rrn1ValidStateFlow) { rrn1Valid = it }
        collectForUpdate(rrn2ValidStateFlow) { rrn2Valid = it }
        collectForUpdate(issueDateValidStateFlow) { issueDateValid = it }
    }

    fun isRrnValid(): Boolean = rrn1Valid && rrn2Valid

    private fun collectForUpdate(
        flow: Flow<Boolean>,
        updateBlock: (Boolean) -> Unit
    ) {
        // launchWhenStarted suspends collection while the lifecycle is below STARTED. The flags
        // start false, but the views stay untouched until some flow first emits; after that, a
        // flow that has not emitted still counts as invalid.
        lifecycleCoroutineScope.launchWhenStarted {
            flow.collect { value ->
                // Apply the update on the UI thread, then refresh the warnings
                binding.root.post {
                    updateBlock(value)
                    updateWarningViews()
                }
            }
        }
    }

    private fun updateWarningViews() {
        binding.rrnWarnView.visibility = if (!isRrnValid()) View.VISIBLE else View.GONE
        binding.issueDateWarnView.visibility = if (!issueDateValid) View.VISIBLE else View.GONE
        binding.confirmButton.isEnabled = isRrnValid() && issueDateValid
    }
}
