/*
 * Holds the camera screen's recognition state for scanned codes and routes each scan to one
 * handler. onCodeRecognized sorts a code by the QR filter's payment method into bill validation,
 * reserve-id parsing, a stored parse result or URL crawling, and each of these writes its own
 * state flow. onCodeRecognizedByInAppBrowser instead answers a lens request through lensResponse.
 * currentQrUrl is a duplicate guard shared by both paths, so a repeated scan is dropped until
 * resetAllStates blanks it, typically through delayedClearAllRecognizedValues. Crawls and reserved
 * clears run as viewModelScope jobs held in disposables, so a newer call disposes the older one.
 */
package com.pririnor.payapp.feature.lens.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill.model.BillQRCodeValidation
import app.bill.model.MpmNativePaymentReserveId
import com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlableResultUseCase
import com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlingResultUseCase
import com.pririnor.payapp.feature.lens.core.validator.usecase.GetBillQrCodeValidationUseCase
import crawling.CrawlableResult
import crawling.CrawlingResult
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.Disposable
import disposable.JobDisposable
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.ScanCodeFormat
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.lens.LensResponse
import mitazo.QrFilterProvider
import welritec.qrcode.QrPaymentMethod
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import welritec.qrcode.WelriTecPaymentsQrParseResult

@HiltViewModel
class MpmCameraViewModel @Inject constructor(
    private val getMpmCrawlableResultUseCase: GetMpmCrawlableResultUseCase,
    private val getMpmCrawlingResultUseCase: GetMpmCrawlingResultUseCase,
    private val getMpmBillQrCodeValidationUseCase: GetBillQrCodeValidationUseCase,
): ViewModel() {

    /**
     * Starts as CrawlingResult.EMPTY, then holds either the crawled result or a fallback built
     * from the raw url.
     */
    private val _crawlResult = MutableStateFlow(CrawlingResult.EMPTY)
    val crawlResult = _crawlResult.asStateFlow()

    /**
     * Set at the start of each crawl; clearQrUrl blanks it alone without touching the other flows.
     */
    private val _qrUrl = MutableStateFlow("")
    val qrUrl = _qrUrl.asStateFlow()

    /**
     * Last code text handled; both recognition methods compare against it to drop repeats, so it
     * must be reset to "" before the same code can be handled again.
     */
    private val _currentQrUrl = MutableStateFlow("")
    val currentQrUrl = _currentQrUrl.asStateFlow()

    private val _validation = MutableStateFlow(BillQRCodeValidation.empty)
    val validation = _validation.asStateFlow()

    private val _parsingResult = MutableStateFlow(WelriTecPaymentsQrParseResult.EMPTY)
    val parsingResult = _parsingResult.asStateFlow()

    private val _reserveId = MutableStateFlow(MpmNativePaymentReserveId.empty)
    val reserveId = _reserveId.asStateFlow()

    /**
     * Pending delayed reset, or null when none is scheduled.
     */
    private var clearJob: Job? = null

    /**
     * Holds the latest crawl job so the next crawlUrl or onCleared can dispose it.
     */
    private var crawlDisposable: Disposable? = null

    /**
     * Holds the pending callback from reserveClearCrawling; crawlUrl also disposes it, so starting
     * a crawl drops a scheduled clear.
     */
    private var reserveClearDisposable: Disposable? = null

    fun cancelClearJob() {
        clearJob?.cancel()
        clearJob = null
    }

    /**
     * Also blanks currentQrUrl, which lets a code seen before be handled again.
     */
    fun resetAllStates() {
        clearQrUrl()
        _crawlResult.value = CrawlingResult.EMPTY
        _currentQrUrl.value = ""
        _validation.value = BillQRCodeValidation.empty
        _reserveId.value = MpmNativePaymentReserveId.empty
        _parsingResult.value = WelriTecPaymentsQrParseResult.EMPTY
    }

    fun clearQrUrl() {
        _qrUrl.value = ""
    }

    /** A scanned text that is not a whitelisted URL is crawled like a recognized QR URL. */
    fun onSearchText(queryText: String) = crawlUrl(queryText)

    fun crawlUrl(url: String) {
        // Disposing the previous crawl first means only the latest url is meant to write
        // crawlResult.
        crawlDisposable?.dispose()
        reserveClearDisposable?.dispose()
        val job = viewModelScope.launch {
            _qrUrl.value = url
            kotlin.runCatching {
                val crawlableResult = fetchCrawlable(url)

                if (crawlableResult.isCrawlable) {
                    fetchCrawling(url)
                } else {
                    // Throwing sends a non-crawlable url into the same fallback as a failed
                    // request.
                    throw IllegalStateException("cannot crawl url: $url")
                }
            }.onSuccess { crawlingResult ->
                _crawlResult.value = crawlingResult
            }.onFailure {
                // Rethrowing lets a cancelled job end instead of writing the fallback result.
                if (it is CancellationException) throw it
                // Fall back to the raw url when crawling is not possible
                _crawlResult.value = CrawlingResult(
                    srcUrl = url,
                    title = url,
                    description = url,
                    siteName = "",
                    imageUrl = "",
                )
            }
        }
        crawlDisposable = JobDisposable(job)
    }

    /**
     * Cancelling first restarts the timer: calls at 0 ms and 2,000 ms reset state once, at 5,000
     * ms rather than 3,000 ms.
     */
    fun delayedClearAllRecognizedValues() {
        clearJob?.cancel()
        clearJob = viewModelScope.launch {
            delay(CLEAR_DELAY_MS)
            resetAllStates()
            Logger.tag("qr").debug("cleared!")
            // Reached only after a full run; a cancelled job leaves the reference to
            // cancelClearJob or the next call.
            clearJob = null
        }
    }

    /**
     * Any exception from the use case becomes BillQRCodeValidation.invalid instead of propagating
     * to the caller.
     */
    private suspend fun getMpmBillQrCodeValidation(qrCode: String): BillQRCodeValidation {
        return kotlin.runCatching {
            getMpmBillQrCodeValidationUseCase.execute(qrCode)
        }.getOrDefault(BillQRCodeValidation.invalid)
    }

    private suspend fun fetchCrawlable(url: String): CrawlableResult {
        return getMpmCrawlableResultUseCase.execute(url)
    }

    private suspend fun fetchCrawling(url: String): CrawlingResult {
        return getMpmCrawlingResultUseCase.execute(url)
    }

    /**
     * A url with "?reserveId=abc" gives an id of "abc"; a missing parameter gives an id holding an
     * empty string.
     */
    private fun parseReserveId(url: String): MpmNativePaymentReserveId {
        Uri.parse(url).getQueryParameter("reserveId").let { reserveId ->
           return MpmNativePaymentReserveId(reserveId.orEmpty())
        }
    }

    /**
     * Drops the pending reserved clear and blanks qrUrl at once instead of after the delay.
     */
    fun cancelReserveClearingAndClear() {
        reserveClearDisposable?.dispose()
        clearQrUrl()
    }

    /**
     * Runs onCleared after RESERVE_CLEAR_DELAY_MS unless disposed first; a new call replaces the
     * one still waiting.
     */
    fun reserveClearCrawling(
        onCleared: suspend () -> Unit,
    ) {
        reserveClearDisposable?.dispose()
        reserveClearDisposable = JobDisposable(viewModelScope.launch {
            delay(RESERVE_CLEAR_DELAY_MS)
            onCleared()
        })
    }

    /**
     * Each of these setters launches a coroutine and returns its Job, so the flow updates after
     * the caller continues.
     */
    fun emitCurrentQrUrl(currentQrUrl: String) = viewModelScope.launch {
        _currentQrUrl.emit(currentQrUrl)
    }

    /**
     * The flow changes only once the validation use case has returned.
     */
    fun setBillQRCodeValidation(qrCodeString: String) = viewModelScope.launch {
        _validation.emit(getMpmBillQrCodeValidation(qrCodeString))
    }

    fun setMpmNativePaymentReserveId(qrCodeString: String) = viewModelScope.launch {
        _reserveId.emit(parseReserveId(qrCodeString))
    }

    fun setOverseasGenericValidation(finalParsingResult: WelriTecPaymentsQrParseResult) = viewModelScope.launch {
        _parsingResult.emit(finalParsingResult)
    }

    fun cancelReserveClearCrawling() {
        reserveClearDisposable?.dispose()
    }

    /**
     * Disposes pending crawl and clear work and blanks qrUrl when the view model is destroyed.
     */
    public override fun onCleared() {
        clearQrUrl()
        cancelClearJob()
        crawlDisposable?.dispose()
        reserveClearDisposable?.dispose()
    }

    /**
     * A buffer of one lets emit return without suspending while a single event waits for a
     * collector.
     */
    private val _unsupportedCodeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A scanned QR code that no payment or page handles. */
    val unsupportedCodeEvent = _unsupportedCodeEvent.asSharedFlow()

    private val _lensResponse = MutableSharedFlow<LensResponse>(extraBufferCapacity = 1)

    /** The code a lens request asked for, handed back to the page that opened the camera. */
    val lensResponse = _lensResponse.asSharedFlow()

    /**
     * Sorts a scanned code through the QR filter: a bill QR is validated, a pay QR gives its reserve
     * id, an overseas payment QR its parse result, any other URL is crawled. A code equal to the one
     * being handled is ignored until resetAllStates clears it.
     */
    suspend fun onCodeRecognized(code: ScanCode) {
        val qrText = code.text
        // Duplicate guard: the same text scanned again in a row does nothing.
        if (qrText == _currentQrUrl.value) return
        _currentQrUrl.value = qrText

        // A null filter result becomes EMPTY, so the payment-method branches fail and the code
        // falls through to the URL and format checks.
        val filterResult = QrFilterProvider.repository().fetchPaymentMethod(qrText) ?: WelriTecPaymentsQrParseResult.EMPTY
        Logger.info("lens qr recognition: $qrText")
        // Branch order decides precedence, so a bill QR that is also a valid URL is validated
        // rather than crawled.
        when {
            filterResult.paymentMethod() == QrPaymentMethod.Bill -> setBillQRCodeValidation(qrText)
            filterResult.paymentMethod() == QrPaymentMethod.NaverPay -> setMpmNativePaymentReserveId(qrText)
            QrUrlChecker.isNotInvalidResult(filterResult) -> setOverseasGenericValidation(filterResult)
            QrUrlChecker.isValidUrl(qrText) -> crawlUrl(qrText)
            // A non-QR code that matched nothing is skipped silently.
            code.format != ScanCodeFormat.QRCode -> Unit
            else -> _unsupportedCodeEvent.emit(Unit)
        }
    }

    /** Only a QR code answers a lens request; other codes are ignored. */
    suspend fun onCodeRecognizedByInAppBrowser(lensRequest: LensRequest, code: ScanCode) {
        val qrText = code.text
        // The format check runs first, so a non-QR code leaves currentQrUrl untouched.
        if (code.format != ScanCodeFormat.QRCode || qrText == _currentQrUrl.value) return
        _currentQrUrl.value = qrText
        // The scanned text fills both of the last two response fields.
        _lensResponse.emit(LensResponse(lensRequest.type, lensRequest.serviceName, qrText, qrText))
    }

    companion object {
        /**
         * Wait before delayedClearAllRecognizedValues resets every state.
         */
        const val CLEAR_DELAY_MS = 3_000L
        /**
         * Wait before reserveClearCrawling runs its callback.
         */
        const val RESERVE_CLEAR_DELAY_MS = 10_000L
    }
}
