package com.pririnor.payapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.cardemulation.HostApduService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnor.payapp.common.nfc.PayAppHceService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * With the app started and its home (the pay page) open, a terminal's SELECT reaches the
 * HCE service the manifest registers for the system's NFC routing; a SELECT of a transit card's
 * AID (T-money) is reported to the app as a detected transit transaction, another card's AID as
 * a failure, and the terminal gets 90 00 for both. NfcClient, which registers the blocked AIDs
 * that route a terminal here, is attached only by the flex widget's pay screen (kept out).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayAppHceTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun terminalSelectOfATransitAidIsReportedAsATransitTransaction() {
        user.reachHome()
        val registered = user.activity.packageManager.queryIntentServices(
            Intent(HostApduService.SERVICE_INTERFACE).setPackage(user.activity.packageName), PackageManager.GET_META_DATA,
        ).map { it.serviceInfo }.filter { it.name == PayAppHceService::class.java.name }
        assertEquals(true, registered.single().metaData?.containsKey(HostApduService.SERVICE_META_DATA))

        val reported = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(user.activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reported += intent.getStringExtra("nfcPayment")
            }
        }, IntentFilter("com.pririnor.payapp.nfc"))
        val service = Robolectric.buildService(PayAppHceService::class.java).create().get()
        val tmoney = select("D4100000030001")
        val otherCard = select("A0000000041010")
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0x00), service.processCommandApdu(tmoney, null))
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0x00), service.processCommandApdu(otherCard, null))
        user.idle()
        assertEquals(listOf("NFC_TRANSPORT_TRANSACTION_DETECTED", "FAILURE"), reported)
    }

    /** A terminal's SELECT by name: 00 A4 04 00, the AID's length, the AID, Le 00. */
    private fun select(aid: String): ByteArray {
        val aidBytes = aid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, aidBytes.size.toByte()) + aidBytes + byteArrayOf(0x00)
    }
}
