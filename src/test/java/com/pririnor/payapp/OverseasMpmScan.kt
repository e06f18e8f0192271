package com.pririnor.payapp

import android.view.View
import androidx.fragment.app.FragmentActivity
import camerastandin.CameraStandIn
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * Scans of an overseas shop's EMV merchant code: the
 * code the run makes is shown to the merchant-QR scanner's camera (CameraStandIn, as in MpmScanPayTest); the app's
 * QR filter (its rules, the pay server's code identification) names the partner and the payment screen opens.
 * Each partner runs in its own test class: the payments library's MPM component is made once a process.
 */
class OverseasMpmScan(private val user: AppUser) {

    /**
     * The shop's code (of [partner], as the server names it) is scanned with the member agreed to [agreement]'s
     * terms; the order shows [shop] with [amountText] in its currency and [wonText] in won; the pay password pays it,
     * the receipt shows the amount paid in both and the pay server holds the payment. [enterAmount] is what the member types first, if the
     * code carries no amount.
     */
    fun payByScanning(
        code: String, partner: String, agreement: String, shop: String, country: String, currency: String,
        amount: Double, krwRate: Double, amountText: String, wonText: String, enterAmount: (FragmentActivity) -> Unit = {},
    ) {
        val order = user.pay.state.openOverseasOrder(code, partner, shop, country, currency, amount, krwRate)
        user.pay.state.overseasAgreements += agreement
        CameraStandIn.scene = user.qrCode(code)
        user.reachHome()
        val scanner = user.openMpmScanner()

        val payment = user.start(user.started(scanner, MpmPaymentActivity::class.java)).get() as FragmentActivity
        val texts = { texts(payment.window.decorView) }
        enterAmount(payment)
        user.idleUntil { shop in texts() && texts().any { wonText in it } }
        assertTrue(texts().toString(), shop in texts() && texts().any { amountText in it } && texts().any { wonText in it })

        payment.findViewById<View>(R.id.mpm_pay_button)!!.performClick()
        user.enterPayPassword(payment)
        user.idleUntil { order.paymentId.isNotEmpty() && payment.findViewById<View>(R.id.mpm_pay_button)?.isShown != true && texts().any { wonText in it } }
        assertTrue(texts().toString(), texts().any { amountText in it } && texts().any { wonText in it })
        synchronized(user.pay.state) {
            assertEquals(listOf(Triple(order.paymentId, shop, order.krwAmount)), user.pay.state.payments.map { Triple(it.id, it.productName, it.amount) })
        }
    }

    /** An EMV merchant code: the partner's merchant account template [tag] with its id [partnerId], the shop, its country and currency. */
    fun emv(tag: String, partnerId: String, shop: String, country: String, currency: String): String {
        fun tlv(id: String, value: String) = id + "%02d".format(value.length) + value
        val payload = tlv("00", "01") + tlv("01", "11") + tlv(tag, tlv("00", partnerId) + tlv("01", "M0001234")) +
            tlv("52", "5812") + tlv("53", currency) + tlv("58", country) + tlv("59", shop) + tlv("60", "City") + "6304"
        var crc = 0xFFFF
        payload.forEach { char ->
            crc = crc xor (char.code shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            crc = crc and 0xFFFF
        }
        return payload + "%04X".format(crc)
    }
}
