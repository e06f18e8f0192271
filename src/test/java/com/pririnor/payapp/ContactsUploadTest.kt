package com.pririnor.payapp

import android.Manifest
import android.telephony.TelephonyManager
import com.pririnor.payapp.feature.webview.js.InAppBrowserJSInterface
import friends.loader.ContactsLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A friends page in the in-app browser asks its bridge to send the phone's contacts with the
 * progress screen (inappbrowser.requestSendContacts(true, 20), as its script does). The app asks for the contacts permissions, which
 * the user allows, reads the phone's contacts (three: two mobiles, one written in local form, and a landline), shows
 * its upload progress (2 of 2), uploads the mobiles to the friends server (the pay stand-in, over the "remit" route)
 * and tells the page (window.completeSendContacts()). The server then holds each mobile under its international
 * number with its name; the landline is not sent; each sent contact carries the app's upload mark on the phone.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactsUploadTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageSendsThePhonesContacts() {
        user.reachHome()
        val contacts = PhoneContacts.install()
        contacts.add("김민지", "010-2345-6789")
        contacts.add("Lee Seojun", "+82 10 9876 5432")
        contacts.add("동네 세탁소", "02-123-4567")
        val (browser, web) = user.openInBrowser("https://m.pay.naver.com/remit/friends")
        val page = shadowOf(web)
        // A Korean SIM: numbers in local form are read as Korean.
        shadowOf(browser.getSystemService(TelephonyManager::class.java)).setSimCountryIso("kr")

        (page.getJavascriptInterface("inappbrowser") as InAppBrowserJSInterface).requestSendContacts(true, 20)
        user.idleUntil { shadowOf(browser).lastRequestedPermission != null }
        val request = shadowOf(browser).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toList())
        shadowOf(browser.application).grantPermissions(*request.requestedPermissions)
        browser.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        user.idleUntil { page.lastEvaluatedJavascript == "window.completeSendContacts()" }

        assertEquals("window.completeSendContacts()", page.lastEvaluatedJavascript)
        assertEquals(mapOf("+821023456789" to "김민지", "+821098765432" to "Lee Seojun"), synchronized(user.pay.state) { user.pay.state.friendContacts.toMap() })
        assertEquals(
            mapOf(1L to "+821023456789", 2L to "+821098765432"),
            contacts.rows(ContactsLoader.MIME_TYPE).mapValues { it.value[4] },
        )
    }
}
