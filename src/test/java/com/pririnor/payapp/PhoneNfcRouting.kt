package com.pririnor.payapp

import android.content.ComponentName
import android.nfc.cardemulation.CardEmulation
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCardEmulation

/**
 * The phone's NFC routing under Robolectric: the service the user made the default for each AID in the phone's NFC
 * settings. Robolectric's NFC service is an empty proxy that names no service the default for any AID; this shadow
 * answers from [defaults]. robolectric.properties lists it.
 */
@Implements(CardEmulation::class)
class PhoneNfcRouting : ShadowCardEmulation() {
    @Implementation
    fun isDefaultServiceForAid(service: ComponentName, aid: String): Boolean = defaults[aid] == service

    companion object {
        /** The default service for each AID. */
        val defaults = ConcurrentHashMap<String, ComponentName>()
    }
}
