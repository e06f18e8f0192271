/*
 * Runs the stock-account password screen: it reads the secure keypad result, checks the password
 * through the scrap repository, then stores it. done() decrypts the keypad data, fetches corp info
 * on the IO dispatcher, runs the verification and, on success, hands the plaintext bytes to
 * saveStockPw, which writes through an Rx stream and reports saveSuccess on the main thread.
 * Failures at any stage go through StockPwState.fromThrowable into error and set saveSuccess to
 * false, while loading brackets the asynchronous work. The update setters only publish display
 * values for the screen to observe.
 */
package com.naver.android.techfinlib.register.stock

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.model.StockPwRequestItem
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataEmptyException
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataLengthException
import com.naver.android.techfinlib.register.keypad.KeyPadResult
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.awaitFirst
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StockPwViewModel @javax.inject.Inject constructor(
    private val jobDispatchers: JobDispatchers,
    private val finScrapRepository: FinScrapRepository,
    private val corpInfoRepository: CorpInfoRepository
) : ViewModel() {

    private val tag = "StockPwViewModel"

    private val mutableError: MutableLiveData<StockPwState> = MutableLiveData()
    /**
     * Declared as var, so reassigning it would leave observers attached to the old LiveData
     * instead of mutableError; the same holds for the other LiveData pairs below.
     */
    var error: LiveData<StockPwState> = mutableError

    private val mutableSaveSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var saveSuccess: LiveData<Boolean> = mutableSaveSuccess

    /**
     * Shared mutable state: it holds the decrypted entry from done() until clearKeyPad() drops it.
     */
    private val keyPad = KeyPadResult()

    private val mutableAccountLabel: MutableLiveData<String> = MutableLiveData()
    var accountLabel: LiveData<String> = mutableAccountLabel

    private val mutableAccountNo: MutableLiveData<String> = MutableLiveData()
    var accountNo: LiveData<String> = mutableAccountNo

    private val mutableCorpLogoUrl: MutableLiveData<String> = MutableLiveData()
    var corpLogoUrl: LiveData<String> = mutableCorpLogoUrl

    private val mutableLoading = MutableLiveData<Boolean>()
    var loading: LiveData<Boolean> = mutableLoading

    /**
     * Created on first use rather than injected, unlike the repositories passed to the
     * constructor.
     */
    private val stockPwRepository by lazy {
        StockPwRepository()
    }

    /**
     * The Intent argument is ignored; this only discards the held keypad data.
     */
    fun clearKeyPad(result: Intent?) {
        keyPad.keypadData = null
    }

    /**
     * Must be called on the main thread because it sets LiveData through value, both here and in
     * the catch blocks.
     */
    fun done(naverId: String, stockPwRequestItem: StockPwRequestItem, data: Intent?) {
        try {
            // A missing or wrong-length entry throws one of the keypad exceptions caught below; a
            // null data that gets past this call fails at data!! and falls to the Throwable catch
            // as UnknownError.
            keyPad.readDataLength(data)
            keyPad.decryptKeypadData(data!!)
            // With no keypad data nothing happens: loading, error and saveSuccess are all left
            // unchanged.
            if (keyPad.hasKeypadData()) {

                mutableLoading.value = true

                // The bytes are captured before launching, so the coroutine keeps them even if
                // clearKeyPad() nulls keypadData in the meantime.
                val pwArray = keyPad.keypadData!!.plainBytes

                viewModelScope.launch {
                    // requireInit and the corp lookup share one runCatching, so an exception from
                    // either reaches observers through the same error path.
                    runCatching {
                        TechfinSDK.requireInit()
                        withContext(jobDispatchers.ioDispatcher) {
                            corpInfoRepository.getCorpInfo(stockPwRequestItem.corpId).awaitFirst()
                        }
                    }.onFailure {
                        Log.d("FinScrap", "Verify scrap : getCorpInfo error : $it")
                        mutableError.value = StockPwState.fromThrowable(it)
                        mutableSaveSuccess.value = false
                        mutableLoading.value = false
                        return@launch
                    }.onSuccess { corpInfo ->
                        runCatching {
                            // The keypad bytes are decoded as UTF-8 text before being sent for
                            // verification.
                            finScrapRepository.verifyStockAccountPassword(
                                corpInfo,
                                stockPwRequestItem.accNum,
                                pwArray.toString(Charsets.UTF_8),
                                true
                            )
                        }.onSuccess {
                            Log.d("FinScrap", "Verify scrap : Verified")
                            // saveStockPw does not wait for the write: saveSuccess is set later
                            // from its Rx callbacks, while loading is cleared on the next line,
                            // possibly before the save finishes.
                            saveStockPw(
                                naverId = naverId,
                                accNum = stockPwRequestItem.accNum,
                                corpId = stockPwRequestItem.corpId,
                                pwArray = pwArray
                            )
                            mutableLoading.value = false
                        }.onFailure {
                            Log.d("FinScrap", "Verify scrap : verifying error : $it")
                            // A ScrapResultException here becomes a MessageError carrying its
                            // custom message.
                            mutableError.value = StockPwState.fromThrowable(it)
                            mutableSaveSuccess.value = false
                            mutableLoading.value = false
                        }
                    }
                }
            }
        } catch (e: KeyPadInputDataEmptyException) {
            // Loading is never set to true before these exceptions, so the catch blocks leave it
            // unchanged.
            mutableError.value =
                StockPwState.fromThrowable(e)
            mutableSaveSuccess.value = false
        } catch (e: KeyPadInputDataLengthException) {
            mutableError.value =
                StockPwState.fromThrowable(e)
            mutableSaveSuccess.value = false
        } catch (e: Throwable) {
            e.printStackTrace()
            mutableError.value =
                StockPwState.fromThrowable(
                    e
                )
            mutableSaveSuccess.value = false
        }
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so the value writes in both
     * callbacks happen on the main thread.
     */
    private fun saveStockPw(naverId: String, accNum: String, corpId: String, pwArray: ByteArray) {
        stockPwRepository
            .saveStockPw(
                naverId = naverId,
                accNum = accNum,
                corpId = corpId,
                pwArray = pwArray
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { t ->
                    t.printStackTrace()
                    mutableSaveSuccess.value = false
                },
                onComplete = {
                    mutableSaveSuccess.value = true
                }
            )
    }

    /**
     * These three setters only publish display values; like the rest, they must run on the main
     * thread because they use value.
     */
    fun updateAccountLabel(accountLabel: String) {
        mutableAccountLabel.value = accountLabel
    }

    fun updateAccountNo(accoutNo: String) {
        mutableAccountNo.value = accoutNo
    }

    fun updateCorpLogoUrl(corpLogoUrl: String) {
        mutableCorpLogoUrl.value = corpLogoUrl
    }
}
