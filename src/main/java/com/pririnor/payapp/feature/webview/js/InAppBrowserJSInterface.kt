/*
 * Receives calls from page JavaScript under the name "inappbrowser" and turns them into the host's
 * callbacks. A card scan request arrives as a JSON string: its card type is read first, then the
 * same string is decoded again into a credit card or ID card event, and any parse failure is
 * logged and dropped without a callback. ID requests are accepted either with the use case,
 * session name and ticket given directly, or in a legacy shape whose report URL carries the
 * session name and ticket. The companion holds script strings that call the page's DCB functions.
 */
package com.pririnor.payapp.feature.webview.js

import android.net.Uri
import android.webkit.JavascriptInterface
import cardscan.CardScanEvent
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.js.cardscanevent.CardScanTypeData
import com.pririnor.payapp.feature.webview.js.cardscanevent.CreditCardScanEvent
import com.pririnor.payapp.feature.webview.js.cardscanevent.IdCardScanEvent
import com.pririnor.payapp.feature.webview.js.cardscanevent.IdCardScanEventLegacy
import com.pririnor.welritec.core.extension.subListSafe
import logging.Logger

class InAppBrowserJSInterface(
    private val tag: String,
    private val onRequestSendContacts: (isVisibleProgress: Boolean, offset: Int) -> Unit,
    private val onRequestCardScan: (request: CardScanEvent) -> Unit
) : JSInterface() {

    override fun interfaceName(): String = "inappbrowser"

    companion object {
        /**
         * Template with one %s slot for the card data argument.
         */
        const val setCardInfoScript = "window.DCB.setCardInfo(%s);"
        const val closeCardScanScript = "window.DCB.closeCardScan();"
        const val moveToAppCardScript = "window.DCB.moveToAppCard();"

        const val creditCardType = "creditCard"
        const val idCardType = "id"
    }

    @JavascriptInterface
    fun launchCardScan(requestData: String) {
        Logger.debug("launchCardScan : $requestData")
        // The when has no else branch, so a card type other than the two constants, such as
        // "passport", matches nothing and the request is silently ignored. Unparsable data comes
        // back as creditCardType and is decoded again in handleCreditCardScan.
        when (parseCardScanType(requestData)) {
            creditCardType -> handleCreditCardScan(requestData)
            idCardType -> handleIdCardScan(requestData)
        }
    }

    // Falls back to the credit card type when the request cannot be parsed
    private fun parseCardScanType(requestData: String?): String = try {
        // The !! turns a null argument into an exception, so null takes the same catch path as
        // malformed JSON.
        requestData!!
        json.decodeFromString<CardScanTypeData>(requestData).cardType
    } catch (t: Throwable) {
        creditCardType
    }

    private fun handleCreditCardScan(requestData: String?) {
        val request = try {
            requestData!!
            json.decodeFromString<CreditCardScanEvent>(requestData)
        } catch (t: Throwable) {
            Logger.warn("Failed to parse credit card request data. $t")
            return
        }
        onRequestCardScan(request)
    }

    private fun handleIdCardScan(requestData: String?) {
        val parsed: IdCardScanEvent = try {
            requestData!!
            val request = json.decodeFromString<IdCardScanEventLegacy>(requestData).data

            // All three fields must be present. The ticket becomes sessionToken.
            if (request.useCase != null && request.sessionName != null && request.ticket != null) {
                IdCardScanEvent(
                    useCase = request.useCase,
                    sessionName = request.sessionName,
                    sessionToken = request.ticket
                )
            } else if (request.reportUrl != null && request.reportKey != null && request.reportToken != null) {
                // Legacy requests carry the session name and ticket as the first two path segments of the report url
                val reportUrl = request.reportUrl
                val pathSegments = Uri.parse(reportUrl).pathSegments
                    .orEmpty()
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .subListSafe(0, 2)

                val sessionName = pathSegments.getOrNull(0)
                val ticket = pathSegments.getOrNull(1)
                if (sessionName == null || ticket == null) {
                    throw IllegalArgumentException("Invalid id card scan request data. (reportUrl = $reportUrl)")
                }

                // Legacy requests always get the fixed use case "ekyc".
                IdCardScanEvent(
                    useCase = "ekyc", sessionName = sessionName, sessionToken = ticket
                )
            } else {
                throw IllegalArgumentException("Invalid id card scan request data.")
            }
        } catch (t: Throwable) {
            Logger.warn("Failed to parse id card request data. $t")
            return
        }

        // Only useCase and sessionName are logged, never the session token.
        Logger.info("IdCardScanEvent: useCase = ${parsed.useCase}, sessionName = ${parsed.sessionName}")
        onRequestCardScan(parsed)
    }

    @JavascriptInterface
    fun requestSendContacts(isVisibleProgress: Boolean, offset: Int) {
        Logger.debug("$tag - requestSendContacts($isVisibleProgress, $offset)")
        // Forwards the values unchanged, with no range check on offset.
        onRequestSendContacts(isVisibleProgress, offset)
    }
}
