package com.pririnor.payapp

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.cardemulation.HostApduService
import android.view.View
import android.widget.TextView
import app.smartcard.HexUtil
import com.mideren.zalbenix.cardservice.hce.CardService
import crypto2.CryptoHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.xmlpull.v1.XmlPullParser

/**
 * The user issues the transit card. A gate's reader (a device: the run hands the app's
 * HostApduService, as the manifest registers it for the card's AIDs, the reader's APDUs) selects the card before it
 * holds a session key: the card refuses (6983) and the app posts its status notification. The user charges the card
 * 10,000 won, which loads the phone's purse with the purchase session keys that follow the load; the reader selects
 * the card, starts a 1,250 won purchase and pays it with its SAM's signature over the session key the card named: the
 * card signs the payment, and its balance read back falls by the fare. When the reader lets go, the card
 * service queues its background sync (CommonWork, on a connected network), which sends the used session's purchase
 * to the card server: the server's balance falls by the fare and its history holds the ride.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TransitGateFareTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theGateTakesTheFareFromTheChargedCard() {
        val app = RuntimeEnvironment.getApplication()
        TestDevice.defaultProcess(app)
        user.reachHome()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val transport = user.openTransitCard()
        user.agreeToTransitCardTerms(transport)
        user.idleUntil { transport.findViewById<View>(R.id.charge_button)?.hasOnClickListeners() == true }
        val card = synchronized(user.pay.state) { user.pay.state.transitCard!! }

        val service = app.packageManager.queryIntentServices(Intent(HostApduService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)
            .map { it.serviceInfo }.single { it.name == CardService::class.java.name }
        val aids = app.resources.getXml(service.metaData.getInt(HostApduService.SERVICE_META_DATA)).let { xml ->
            generateSequence { xml.next().takeIf { it != XmlPullParser.END_DOCUMENT } }
                .filter { it == XmlPullParser.START_TAG && xml.name == "aid-filter" }
                .map { xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name") }.toList()
        }
        assertTrue(aids.toString(), CardService.AID_CACHE in aids)
        @Suppress("UNCHECKED_CAST")
        val phone = Robolectric.buildService(Class.forName(service.name) as Class<HostApduService>).create().get()
        val reader = { apdu: String -> HexUtil.toHexString(phone.processCommandApdu(HexUtil.hexToBytes(apdu), null)) }

        val select = "00A4040007" + CardService.AID_CACHE
        assertEquals(CardService.SW_SECURITY_NOT_SATISFIED, reader(select))
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }
        assertTrue(notices.toString(), app.getString(R.string.notificationTitle) in notices)

        val charging = user.openTransitCharge(transport)
        user.chargeAmount(charging)!!.setText("10000")
        user.idle()
        user.payTransitCharge(charging)
        user.idleUntil { charging.findViewById<TextView>(R.id.tv_charge_amount)?.isShown == true }
        val fci = reader(select)
        assertTrue(fci, fci.endsWith("9000") && card.number in fci)
        val fare = "%08X".format(1250)
        val initialized = reader("9040030004$fare")
        assertTrue(initialized, initialized.endsWith("9000"))
        val ntEp = initialized.substring(30, 38)
        val key = synchronized(user.pay.state) { card.sessionKeys.getValue(ntEp.toInt(16)) }
        val (idSam, ntSam) = "0102030405060708" to "00000001"
        val sign2 = CryptoHelper.signData(fare + idSam + ntSam, key).let { it.substring(it.length - 16, it.length - 8) }
        val paid = reader("9046000012$idSam${ntSam}0000$sign2")
        val sign3 = CryptoHelper.signData(idSam + ntSam + "%08X".format(8750), key).let { it.substring(it.length - 16, it.length - 8) }
        assertEquals(sign3 + "9000", paid)
        assertEquals("%08X".format(8750) + "9000", reader("904C000004"))

        phone.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS)
        user.idleUntil { synchronized(user.pay.state) { card.balance == 8750 } }
        synchronized(user.pay.state) { assertEquals(1250, card.history.first().amount) }
    }
}
