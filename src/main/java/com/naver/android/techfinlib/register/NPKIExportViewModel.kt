/*
 * Drives a certificate export and a library-availability check and reports both to the UI through
 * LiveData. An export runs on the io scheduler. On the main thread it either marks success or
 * passes the failure's code and message to getErrorCodeData, which looks up an ErrorCodeData for
 * errorLiveData. All subscriptions share one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package com.naver.android.techfinlib.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import logging.Logger
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.repository.RaonCertRepository
import com.dalleria.ksw.RSKSWCertificate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class NPKIExportViewModel(private val npkiImportRepository: RaonCertRepository): ViewModel() {

    val TAG = NPKIExportViewModel::class.java.simpleName
    private val messageData = MutableLiveData<String>()
    private val successLiveData = MutableLiveData<Boolean>()
    private val pairData = MutableLiveData<Pair<String, String>>()
    private val availableData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<ErrorCodeData>()
    val disposables = CompositeDisposable()


    val errorLiveData: LiveData<ErrorCodeData>
        get() = errorData
    val messageLiveData: LiveData<String>
        get() = messageData
    val pairLiveData: LiveData<Pair<String, String>>
        get() = pairData
    val availableLiveData: LiveData<Boolean>
        get() = availableData
    val exportSuccess: LiveData<Boolean>
        get() = successLiveData
    val errorCodeRepository by lazy {
        ErrorCodeRepository()
    }

    /**
     * The result's first value is the success flag. On failure, the second and third values are
     * passed as the error code and message. A stream error is logged and posted with historyBack set.
     */
    fun exportCertification(cert: RSKSWCertificate, serialNumber: String){
        // Results are written with value, which LiveData allows only on the main thread, so
        // observeOn must stay before subscribeBy.
        npkiImportRepository.exportCertificate(cert, serialNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy({ e ->
                    Logger.logError(e, TAG)
                    e.printStackTrace()
                    errorData.value = ErrorCodeData().apply {
                        // Falls back to toString when the throwable has no message, so the error
                        // text is never null.
                        this.errMsgCustom = e.message ?: e.toString()
                        this.historyBack = true
                    }
                }, {
                    // A failed export never posts false to exportSuccess; failure is reported only
                    // through errorLiveData.
                    if (it.first) {
                        successLiveData.value = true
                    } else {
                        // Starts a second async chain, so the error arrives later rather than
                        // during this callback.
                        getErrorCodeData(it.second, it.third)
                    }

                })
                .addTo(disposables)
    }

    /**
     * If the lookup completes with no item, errorLiveData gets the raw message with historyBack
     * set. A lookup error prints the stack trace and posts the same fallback.
     */
    fun getErrorCodeData(errorCode: String,errorMsg:String) {
        // The handlers are given in the order onError, onComplete, onSuccess; the trailing lambda
        // receives the found entry.
        errorCodeRepository.getErrorCode(errorCode, errorMsg)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy({
                it.printStackTrace()
                errorData.value = ErrorCodeData().apply {
                    this.errMsgCustom = errorMsg
                    this.historyBack = true
                }
            }, {
                errorData.value = ErrorCodeData().apply {
                    this.errMsgCustom = errorMsg
                    this.historyBack = true
                }
            }
            ) {
                errorData.value = it
            }
            .addTo(disposables)
    }

    fun updateAvailability() {

        // initProtocol is called only when the library reports itself available; otherwise false
        // is posted directly.
        if (npkiImportRepository.isLibraryAvailable()) {
            val isSuccess = npkiImportRepository.initProtocol()
            // Runs synchronously and sets value, so this method must be called on the main thread.
            availableData.value = isSuccess
        }else{
            availableData.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing keeps pending callbacks from writing LiveData after the ViewModel is gone.
        disposables.dispose()
    }
}
