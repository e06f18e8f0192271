/*
 * Tracks a card scan's outcome as a StateFlow of ScanResult that starts at ScanCancel.
 * onCardScanned stores number, expiry and preview for confirmation, and cardInfo and preview read
 * them back from that state. navToScanSuccess encrypts the data with the key from setPublicKey and
 * publishes it as JSON. setPublicKey must be called first, or the result becomes ScanFail with
 * reason 1.
 */
package com.pririnor.welritec.recognize.creditcard

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import carddata.PlainCardData
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.recognize.creditcard.secure.CardDataCipherSuite
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import logging.Logger

private const val LOG_TAG = "recognize-creditcard"

internal class CardScanViewModel @Inject constructor(
    private val cardDataCipherSuite: CardDataCipherSuite,
) : ViewModel() {

    private var publicKey: String? = null

    private val mutableState = MutableStateFlow<ScanResult>(ScanResult.ScanCancel)
    val state = mutableState.asStateFlow()

    /**
     * Non-null only while the state is ScanConfirm, and rebuilt on each read.
     */
    val cardInfo: PlainCardData?
        get() = (mutableState.value as? ScanResult.ScanConfirm)?.let { PlainCardData.create(it.cardNumber, it.expiryDate) }

    val preview: Bitmap?
        get() = (mutableState.value as? ScanResult.ScanConfirm)?.preview

    fun setPublicKey(publicKeyString: String) {
        publicKey = publicKeyString
    }

    private suspend fun makeResultJson(cardNumber: String, expiryDate: String): String {
        val plainCardData = PlainCardData.create(cardNumber, expiryDate)
        // A missing key throws here; navToScanSuccess catches it and turns it into ScanFail.
        val key = publicKey ?: throw IllegalArgumentException("Can not find public key.")
        val result = cardDataCipherSuite.encrypt(key, plainCardData)
        return defaultJson.encodeToString(result)
    }

    fun reset() {
        mutableState.value = ScanResult.ScanCancel
    }

    fun onCardScanned(cardNumber: String, expiryDate: String, preview: Bitmap?) {
        mutableState.value = ScanResult.ScanConfirm(cardNumber, expiryDate, preview)
    }

    /**
     * Reason defaults to 0, while navToScanSuccess uses 1 when encryption or JSON encoding fails.
     */
    fun navToScanFail(reason: Int = 0, throwable: Throwable? = null) {
        Logger.log(
            LOG_TAG,
            "navToScanFail(reason = $reason, throwable = $throwable)."
        )
        mutableState.value = ScanResult.ScanFail(reason, throwable)
    }

    fun navToScanSuccess(cardNumber: String, expiryDate: String) {
        viewModelScope.launch {
            // The state changes only after the suspending encryption finishes, so until then it
            // keeps its previous value.
            runCatching {
                makeResultJson(cardNumber, expiryDate)
            }.onSuccess { json ->
                mutableState.value = ScanResult.ScanSuccess(json)
            }.onFailure { throwable ->
                Logger.log(
                    LOG_TAG,
                    "navToScanSuccess(). But failed to make result json (throwable = $throwable)."
                )
                mutableState.value = ScanResult.ScanFail(
                    1,
                    throwable
                )
            }
        }
    }

}
