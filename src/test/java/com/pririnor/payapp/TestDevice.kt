package com.pririnor.payapp

import android.provider.Settings

/**
 * What a phone has before the app's process starts and Robolectric's device lacks: an Android ID
 * (the app's device id hash is made from it). Tests that start the app lazily
 * (@LazyApplication(LazyLoad.ON)) call [prepare] before the application is first asked for.
 */
object TestDevice {
    fun prepare() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f5c2a9e81d04b67")
    }
}
