/*
 * Drives a certificate import screen: it asks the certificate repository for a generated number,
 * runs the import, and checks whether the library is available and holds a certificate, exposing
 * each outcome as read-only LiveData. Repository calls run on the io scheduler and their results
 * are delivered on the main thread. A Triple result whose first element is false is routed through
 * getErrorCodeData, which turns an error code into an ErrorCodeData for the screen to show. Every
 * subscription is held in one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package com.naver.android.techfinlib.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.repository.RaonCertRepository
import logging.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class NPKIImportViewModel(private val npkiImportRepository: RaonCertRepository) : ViewModel() {
    val TAG = NPKIImportViewModel::class.java.simpleName

    /**
     * Built on first access rather than when the ViewModel is created.
     */
    val errorCodeRepository: ErrorCodeRepository by lazy {
        ErrorCodeRepository()
    }

    private val _serialNumber = MutableLiveData<String>()
    val serialNumber: LiveData<String> get() = _serialNumber
    private val _importDone = MutableLiveData<Boolean>()
    val importDone: LiveData<Boolean> get() = _importDone
    private val _errorInfo = MutableLiveData<Pair<String, String>>()
    val errorInfo: LiveData<Pair<String, String>> get() = _errorInfo
    private val _hasCertificate = MutableLiveData<Boolean>()
    val hasCertificate: LiveData<Boolean> get() = _hasCertificate
    private val _errorCodeData = MutableLiveData<ErrorCodeData>()
    val errorCodeData: LiveData<ErrorCodeData> get() = _errorCodeData

    /**
     * Collects the subscriptions from generateSerialNumber, getErrorCodeData and
     * importCertification so that onCleared can cancel any that are still running.
     */
    val disposables = CompositeDisposable()

    fun generateSerialNumber() {
        npkiImportRepository.fetchGeneratedNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onSuccess = { triple ->
                    if (triple.first) {
                        // A true first element means third holds the generated number; otherwise
                        // second is the error code and third the message passed to
                        // getErrorCodeData.
                        _serialNumber.value = triple.third
                    } else {
                        getErrorCodeData(triple.second, triple.third)
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Posts the stored entry for errorCode when one is found. If none is found, it posts a
     * fallback that shows errorMsg and goes back. A lookup error posts the same fallback.
     */
    fun getErrorCodeData(errorCode: String, errorMsg: String) {
        errorCodeRepository.getErrorCode(errorCode, errorMsg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { exception ->
                    exception.printStackTrace()
                    val errorCodeItem = ErrorCodeData()
                    errorCodeItem.errMsgCustom = errorMsg
                    errorCodeItem.historyBack = true
                    _errorCodeData.value = errorCodeItem
                },
                onComplete = {
                    val errorCodeItem = ErrorCodeData()
                    errorCodeItem.errMsgCustom = errorMsg
                    errorCodeItem.historyBack = true
                    _errorCodeData.value = errorCodeItem
                },
                onSuccess = { config ->
                    _errorCodeData.value = config
                }
            ).addTo(disposables)
    }

    /**
     * Unlike generateSerialNumber, a thrown error here is shown to the user: it becomes a fallback
     * ErrorCodeData that sends the user back, with the exception message as its text, or toString
     * when the message is null.
     */
    fun importCertification() {
        npkiImportRepository.importCertificate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { triple ->
                    if (triple.first) {
                        // Only true is ever posted here; a failed import is reported through
                        // errorCodeData instead.
                        _importDone.value = true
                    } else {
                        getErrorCodeData(triple.second, triple.third)
                    }
                },
                onError = { e ->
                    Logger.logError(e, TAG)
                    e.printStackTrace()
                    val errorCodeItem = ErrorCodeData()
                    errorCodeItem.errMsgCustom = e.message ?: e.toString()
                    errorCodeItem.historyBack = true
                    _errorCodeData.value = errorCodeItem
                }
            )
            .addTo(disposables)
    }

    /**
     * Runs synchronously on the caller's thread and sets LiveData values directly, so it must be
     * called on the main thread; initProtocol is reached only when the library reports itself
     * available.
     */
    fun checkCertificate() {
        if (npkiImportRepository.isLibraryAvailable()) {
            val hasCertificate = npkiImportRepository.initProtocol()
            this._hasCertificate.value = hasCertificate
        } else {
            this._hasCertificate.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending repository calls so their callbacks do not write to LiveData after the
        // ViewModel is gone.
        disposables.dispose()
    }
}
