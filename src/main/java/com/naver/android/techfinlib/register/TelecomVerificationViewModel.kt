/*
 * Loads telecom carrier entries and keeps one selected. It then fetches a captcha image and runs a
 * login for that selection. refreshTelecomInfoList fills telecomList off the main thread, then
 * picks an initial selectedCorp. refreshCaptchar and checkLogin read selectedCorp, so a selection
 * must exist before either can succeed. Problems with the selection are reported as one-off
 * TelecomEvent values on events rather than as LiveData state.
 */
package com.naver.android.techfinlib.register

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.extension.assignValue
import com.naver.android.techfinlib.extension.inProgress
import com.naver.android.techfinlib.extension.runIfActive
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.model.CaptcharOutput
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.util.awaitFirst
import com.naver.android.techfinlib.utils.Outcome
import com.naver.android.techfinlib.utils.createDropOldestFlow

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelecomVerificationViewModel @Inject constructor(
    private val dispatchers: JobDispatchers,
    private val corpInfoRepository: CorpInfoRepository,
    private val finScrapRepository: FinScrapRepository,
) : ViewModel() {

    /**
     * Stays Idle until the first refresh; afterwards it holds either the filtered, sorted list or
     * the error that stopped the load.
     */
    private val _telecomList = MutableLiveData<Outcome<List<CorpInfoData>>>().assignValue(Outcome.Idle)
    val telecomList:LiveData<Outcome<List<CorpInfoData>>>
        get() = _telecomList

    private val _selectedCorp = MutableLiveData<CorpInfoData?>()
    val selectedCorp:LiveData<CorpInfoData?>
        get() = _selectedCorp

    private val _captchaBitmap = MutableLiveData<Outcome<Bitmap>>().assignValue(Outcome.Idle)
    val captchaBitmap:LiveData<Outcome<Bitmap>>
        get() = _captchaBitmap

    private val _loginEnabled = MutableLiveData<Boolean>().assignValue(false)
    val loginEnabled: LiveData<Boolean>
        get() = _loginEnabled

    /**
     * The result of each tryEmit on this flow is ignored, so callers get no signal if an event is
     * not delivered.
     */
    private val _events = createDropOldestFlow<TelecomEvent>()
    val events: SharedFlow<TelecomEvent> = _events.asSharedFlow()

    /**
     * predicate limits which carriers are listed, and selectionPredicate only decides which listed
     * carrier becomes selected first.
     */
    fun refreshTelecomInfoList(
        predicate: (CorpInfoData) -> Boolean = { true },
        selectionPredicate: (CorpInfoData) -> Boolean = { true }
    ) {
        viewModelScope.launch {
            // A failed init check or fetch is stored as a failure outcome, and the current
            // selection is left unchanged.
            runCatching {
                TechfinSDK.requireInit()
                fetchTelecomInfoList(predicate)
            }.onSuccess { list ->
                _telecomList.value = Outcome.success(list)
                // Must run after the list is assigned, because selectFirstTelecom reads the
                // selection candidates from _telecomList.value.
                selectFirstTelecom(selectionPredicate)
            }.onFailure {
                _telecomList.value = Outcome.failure(it)
            }
        }
    }

    fun selectFirstTelecom(selectionPredicate: (CorpInfoData) -> Boolean = { true }) {
        // Does nothing unless the list is currently a Success, so calls made while Idle or after a
        // failure are silently ignored.
        val telecomList = (_telecomList.value as? Outcome.Success)?.value ?: return
        val selectedCorp = telecomList.firstOrNull(selectionPredicate)
        // A null result is still assigned below, which clears any earlier selection as well as
        // emitting the event.
        if (selectedCorp == null) {
            _events.tryEmit(TelecomEvent.NoTelecomSelected)
        }
        _selectedCorp.value = selectedCorp
    }

    fun selectCorpById(corpId: String) {
        // An unknown id, or a list that is not loaded, leaves the selection untouched.
        val corpInfo = (telecomList.value as? Outcome.Success)?.value?.firstOrNull { it.corpId == corpId } ?: return
        _selectedCorp.value = corpInfo
        // A carrier with display false is still selected, and the event tells the UI that it
        // cannot be used.
        if (!corpInfo.display) {
            _events.tryEmit(TelecomEvent.TelecomUnavailable(corpInfo))
        }
    }

    fun refreshCaptchar() = viewModelScope.launch {
        // Loading is set first; a missing selection is caught by runCatching and ends as a failure
        // outcome.
        _captchaBitmap.value = Outcome.Loading
        val result = runCatching {
            val corpInfo = selectedCorp.value ?: throw IllegalArgumentException("Corp is not selected.")
            fetchCaptchar(corpInfo)
        }
        _captchaBitmap.value = Outcome.fromResult(result)
    }

    fun clearCaptchar() = viewModelScope.launch {
        // A clear is shown as a failure rather than Idle.
        _captchaBitmap.value = Outcome.failure(RuntimeException("Captchar has been cleared."))
    }

    /**
     * With no selection, completeAction runs at once on the caller's thread; otherwise it runs
     * after the login, inside the coroutine, through runIfActive.
     */
    fun checkLogin(completeAction: (Result<Any>) -> Unit) {
        val corpInfo = selectedCorp.value
        if (corpInfo == null) {
            completeAction(Result.failure<Any>(IllegalArgumentException("Corp is not selected.")))
            return
        }

        viewModelScope.launch {
            inProgress(_loginEnabled) {
                val result = runCatching {
                    TechfinSDK.requireInit()
                    requestLogin(corpInfo)
                }
                runIfActive {
                    completeAction(result)
                }
            }
        }
    }

    private suspend fun fetchCaptchar(corpInfo: CorpInfoData): Bitmap = withContext(dispatchers.ioDispatcher) {
        val outcome = finScrapRepository.requestCaptchar(
            corpInfo = corpInfo,
            classNm = corpInfo.solledorClass,
            isAddMode = true
        )
        // If the output is not a CaptcharOutput, the cast throws, and refreshCaptchar records that
        // error as a failure.
        val captchar = outcome.output as CaptcharOutput
        val captcharImageData = Base64.decode(captchar.result.captcharImage, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(captcharImageData, 0, captcharImageData.size)
    }

    private suspend fun requestLogin(corpInfo: CorpInfoData): ScrapResponse<ScrapResultEmptyOutput> =
        withContext(dispatchers.ioDispatcher) {
            finScrapRepository.login(
                corpInfo = corpInfo,
                classNm = corpInfo.solledorClass,
                isAddMode = true,
            )
        }

    private suspend fun fetchTelecomInfoList(
        telecomPredicate: (CorpInfoData) -> Boolean = { true }
    ): List<CorpInfoData> = withContext(dispatchers.ioDispatcher) {
        // Loads every corp entry, then keeps only those whose corpType equals the TELECOM code.
        val corpInfoList = corpInfoRepository.getAllBankInfo().awaitFirst()
        // sortedBy is stable, so carriers with equal priority keep their repository order; for
        // example, codes KT, xyz and SKT become SKT, KT, xyz.
        corpInfoList.filter { it.corpType == FinCorpType.TELECOM.code }
            .filter(telecomPredicate)
            .sortedBy { getCarrierPriority(it) }
    }

    private fun getCarrierPriority(telecom: CorpInfoData): Int {
        // Lowercasing makes "SKT" and "skt" both rank 1; any unlisted code ranks 99 and sorts
        // last.
        return when (telecom.solledorCode.lowercase(Locale.getDefault())) {
            "skt" -> 1
            "kt" -> 2
            "lgt" -> 3
            else -> 99
        }
    }

    sealed interface TelecomEvent {
        object NoTelecomSelected : TelecomEvent
        data class TelecomUnavailable(val corpInfo: CorpInfoData) : TelecomEvent
    }
}
