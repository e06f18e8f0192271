package com.pririnor.welritec.payments.core.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WelriTecPaymentsPointInfoViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts at PaymentsPointDetail.EMPTY so collectors always get a value. StateFlow drops an
     * emit equal to the current value.
     */
    private val mutablePointDetail = MutableStateFlow(PaymentsPointDetail.EMPTY)
    val pointDetail: StateFlow<PaymentsPointDetail> = mutablePointDetail.asStateFlow()

    /**
     * The returned Job lets callers wait for or cancel the update. It stops when the ViewModel is
     * cleared.
     */
    fun updatePointDetail(pointDetail: PaymentsPointDetail): Job =
        viewModelScope.launch {
            mutablePointDetail.emit(pointDetail)
        }
}
