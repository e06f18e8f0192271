/*
 * Runs the terms-agreement flow off the main thread: each public call launches in viewModelScope,
 * does its repository call on the IO dispatcher, and publishes a Result. Both actions share one
 * loading stream and one result stream, so the result alone does not show which call produced it.
 */
package com.naver.android.techfinlib.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.android.techfinlib.extension.assignValue
import com.naver.android.techfinlib.extension.inProgress
import com.naver.android.techfinlib.repository.CssRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PolicyTermsViewModel @Inject constructor(
    private val dispatchers: JobDispatchers,
    private val cssRepository: CssRepository
) : ViewModel() {
    private val mutableLoading = MutableLiveData<Boolean>().assignValue(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData<Result<Boolean>>()
    val result: LiveData<Result<Boolean>> = mutableResult


    /**
     * 약관동의 진행
     */
    fun agreePolicyTerms(): Job = viewModelScope.launch {
        inProgress(mutableLoading) {
            // Assigned after withContext returns, so this runs back on the main-thread scope and a
            // plain value set is enough.
            mutableResult.value = runCatching {
                requestAgreePolicyTerms()
                // Agreeing returns no data, so success is reported as true, while a thrown
                // repository error becomes a failed Result.
                true
            }
        }
    }


    /**
     * 약관동의 상태 조회하기
     */
    fun refreshPolicyTermsStatus(): Job = viewModelScope.launch {
        inProgress(mutableLoading) {
            mutableResult.value = runCatching {
                // Here the Boolean is the agreed status itself, so success(false) means not yet
                // agreed rather than a failed call.
                requestPolicyTermsStatus()
            }
        }
    }


    /**
     * 약관동의 진행
     */
    private suspend fun requestAgreePolicyTerms() {
        withContext(dispatchers.ioDispatcher) {
            cssRepository.agreePolicyTerms()
        }
    }


    /**
     * 약관동의 상태 확인
     */
    private suspend fun requestPolicyTermsStatus(): Boolean {
        return withContext(dispatchers.ioDispatcher) {
            cssRepository.isPolicyTermsAgreed()
        }
    }

}
